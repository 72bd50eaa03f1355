package com.pelmerel.machine.proj;

public class UserBean extends BaseBean<User> {
}
