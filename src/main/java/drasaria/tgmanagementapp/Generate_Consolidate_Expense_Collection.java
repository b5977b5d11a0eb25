package drasaria.tgmanagementapp;

/**
 * Consolidated expenses of one batch per expense type, without the fee collection part.
 */
public class Generate_Consolidate_Expense_Collection extends Generate_Consolidate_Collection {

    @Override
    String report_html() {
        return expense_html();
    }
}
