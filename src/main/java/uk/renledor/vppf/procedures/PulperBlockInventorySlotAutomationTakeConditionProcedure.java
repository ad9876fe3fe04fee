/*
 * Returns false unconditionally; it takes no arguments and reads no state.
 */
package uk.renledor.vppf.procedures;

public class PulperBlockInventorySlotAutomationTakeConditionProcedure {
	public static boolean execute() {
		return false;
	}
}
