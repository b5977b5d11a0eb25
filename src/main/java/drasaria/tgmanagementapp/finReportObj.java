package drasaria.tgmanagementapp;

/**
 * Financial cell of the statistics reports; they declare its map but fill nothing into it.
 */
public class finReportObj {
}
