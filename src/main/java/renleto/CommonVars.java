/*
 * Package-private holder for request, user and system date fields; both int fields start at -1.
 */
package renleto;

class CommonVars
{
	public int req_type=-1;
	public int vertype=-1;
	public String tlvStr="";
	public String userid="";
	public String status="";
	public String role="";
	public String username="";
	public String sysDate;
	public String sysTime;
	public String sys_date_year_ahead;
	public boolean app_free = false;
}
