package drasaria.tgmanagementapp;

/**
 * One institute's fee amounts: demand, credit and reverse for today, this week and till now.
 */
public class FinanceObj {
    public int demand_today, credit_today, reverse_today;
    public int demand_weekly, credit_weekly, reverse_weekly;
    public int demand_till_now, credit_till_now, reverse_till_now;
}
