/*
 * Binds BaseBean's type argument to a list of Dictionary entries.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class DictionaryBean extends BaseBean<List<Dictionary>> {
}
