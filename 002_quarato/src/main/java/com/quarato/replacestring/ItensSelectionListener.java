/*
 * Two notifications: one for an empty selection and one for any selection.
 */
package com.quarato.replacestring;

public interface ItensSelectionListener {
	public void noItensSelected();
	public void someItensSelected();
}
