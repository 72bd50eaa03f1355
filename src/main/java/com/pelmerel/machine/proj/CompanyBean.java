/*
 * Binds BaseBean's type argument to a list of Company objects.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class CompanyBean extends BaseBean<List<Company>> {
}
