/*
 * Holds cashbook earning and spending totals, balances and their raw entry lists.
 */
package renleto;

import java.util.List;

public class CashbookObj {

	int earning = 0;
	int spending = 0;
	int openingbalance = 0;
	int closingbalance = 0;

	List earn = null;
	List spend = null;
	
	String earn_cid = "";
	String spend_cid = "";
	
}
