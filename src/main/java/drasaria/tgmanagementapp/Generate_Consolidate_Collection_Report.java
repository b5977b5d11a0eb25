package drasaria.tgmanagementapp;

/**
 * Consolidated fee collection of one batch, without the expense part.
 */
public class Generate_Consolidate_Collection_Report extends Generate_Consolidate_Collection {

    @Override
    String report_html() {
        return collection_html();
    }
}
