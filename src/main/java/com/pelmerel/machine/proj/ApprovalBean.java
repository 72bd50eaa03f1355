/*
 * Response envelope whose result is a list of Approval records.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class ApprovalBean extends BaseBean<List<Approval>> {
}
