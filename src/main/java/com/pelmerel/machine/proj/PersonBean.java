/*
 * Fixes BaseBean's type argument to a list of User, adding no members.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class PersonBean extends BaseBean<List<User>> {
}
