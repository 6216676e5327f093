/*
 * Splits a fixed-width text record into named fields, prints them, saves them to an editable
 * parameter file, reads that file back and joins the values into one string again. A layout is an
 * ordered list of Field entries, each holding a name, a zero-based start position and a length.
 * Each of four load methods appends one layout in record order and sets the name of the record
 * file. main runs fullTest, which loads the 2652-character input layout, reads the record from
 * DIRECTORY plus that file name and cuts it into values with getFields. It then prints them,
 * writes and re-reads the parameter file, writes the rejoined string, and finally lists the fields
 * that the one-character Taxsel Parm mode requires. Every step works on the shared fields list, so
 * a layout must be loaded before the record is sliced, and readParameterFile replaces that list
 * with whatever the file holds.
 */
package com.quarato.stringconcatenation;

import com.quarato.util.Err;
import com.quarato.util.FileSupport;
import com.quarato.util.Out;

/**
 * Holds one record layout at a time and offers the steps that act on it: loading a layout, slicing
 * a record into values, checking that positions are contiguous, printing, saving and reloading the
 * name, value, position and length of each field, and rejoining the values. Each instance method
 * reads or replaces the same fields list, so the order of calls in fullTest decides which layout
 * and which values the later steps see.
 */
public class StringConcatenation {

    /**
     * Ordered list of Field entries, where list order is record order; getFields, validate,
     * writeParameterFile and generateString all walk it from index 0 upward. The load methods only
     * append, so loading two layouts on one instance would put a second run of positions starting
     * at 0 after the first, and validate would stop at the first field of the second layout. The
     * raw ArrayList needs a cast to Field on every get.
     */
    private java.util.ArrayList fields = new java.util.ArrayList();

    /**
     * Folder prefix that fullTest joins with fileName by plain string concatenation, so it must
     * end with a separator: "C:/" plus "apo.in" gives "C:/apo.in".
     */
    private static final String DIRECTORY = "C:/";
    private static final boolean LOG_GET_FIELDS = false;
    private static final boolean LOG_READ_PARAMETER = false;
    private static final boolean LOG_GENERATE_STRINGS = false;

    /**
     * Name of the record file that belongs to the loaded layout. Each load method overwrites it,
     * so after several loads it names the last one. fullTest reads it only after loading, to build
     * the path of the record to slice.
     */
    private String fileName;
    
    /**
     * Appends a 136-character layout made of two 68-character blocks with the same six fields, A
     * first and B second. Positions here are zero-based, while the offsets in the table below
     * count from 1, so each position is that table offset minus one.
     */
    private void loadVerazipInputFormat() {

        fileName = "vz2in.txt";
        
        /**
         * Verazip Input Format
         *
         * Offset Length DataName 1 2 A-State Code 3 5 A-ZIP Code 8 26 A-City/Province
         * Name 34 6 A-Canadian Postal Code 40 26 A-County Name 66 3 A-County Code 69
         * 2 B-State Code 71 5 B-ZIP Code 76 26 B-City/Province Name 102 6 B-Canadian
         * Postal Code 108 26 B-County Name 134 3 B-County Code
         */
        
        fields.add(new Field("A-State Code", 0, 2 ));
        // Table offset 3 becomes position 2. With length 5 the value covers characters 2 to 6, so
        // the city name starts at 7, which is 2 + 5.
        fields.add(new Field("A-ZIP Code", 2, 5 ));
        fields.add(new Field("A-City/Province Name", 7, 26 ));
        fields.add(new Field("A-Canadian Postal Code", 33, 6 ));
        fields.add(new Field("A-County Name", 39, 26));
        fields.add(new Field("A-County Code", 65, 3 ));
        
        // The B block repeats the A block's lengths 2, 5, 26, 6, 26 and 3, shifted by 68, the
        // total width of the A block; B-State Code at 68 matches table offset 69.
        fields.add(new Field("B-State Code", 68, 2 ));
        fields.add(new Field("B-ZIP Code", 70, 5 ));
        fields.add(new Field("B-City/Province Name", 75, 26 ));
        fields.add(new Field("B-Canadian Postal Code", 101, 6 ));
        fields.add(new Field("B-County Name", 107, 26 ));
        // Ends at 133 + 3 = 136, the length a record must reach for getFields to slice every field
        // of this layout.
        fields.add(new Field("B-County Code", 133, 3 ));
 
    }
    
    /**
     * Appends a 556-character layout of two 278-character blocks. Each block holds a record count,
     * a completion code, a 200-character message and the location fields. As in the layout above,
     * the table counts offsets from 1 and the code counts positions from 0.
     */
    private void loadVerazipOutputormat() {
        fileName = "vz2out.txt";
        
        /**
         * Verazip Output Format
         * Offset Length DataName 
         * 
         * 1 6  A-Number of Records Returned 
         * 7 2  A-Completion Code 
         * 9 200  A-Error Message 
         * 209 2  A-State Code 
         * 211 5  A-First ZIP Code 
         * 216 5  A-Last ZIP Code 
         * 221 2  A-Geo Code 
         * 223 26  A-City/Province Name 
         * 249 3  A-County Code 
         * 252 26  A-County Name 
         * 278 1  A-Outside City Limits Indicator 
         * 279 6  B-Number of Records Returned 
         * 285 2  B-Completion Code 
         * 287 200  B-Error Message 
         * 487 2  B-State Code 
         * 489 5  B-First ZIP Code 
         * 494 5  B-Last ZIP Code 
         * 499 2  B-Geo Code 
         * 501 26  B-City/Province Name 
         * 527 3  B-County Code 
         * 530 26  B-County Name 
         * 556 1  B-Outside City Limits Indicator
         */
        
        fields.add(new Field("A-Number of Records Returned", 0, 6 ));
        // Table offset 7 becomes position 6, right after the six-character record count at 0 to 5.
        fields.add(new Field("A-Completion Code", 6, 2 ));
        // The 200-character message occupies positions 8 to 207, which puts the state code at 208
        // (table offset 209).
        fields.add(new Field("A-Error Message", 8, 200 ));
        fields.add(new Field("A-State Code", 208, 2 ));
        fields.add(new Field("A-First ZIP Code", 210, 5));
        fields.add(new Field("A-Last ZIP Code", 215, 5 ));
        fields.add(new Field("A-Geo Code", 220, 2 ));
        fields.add(new Field("A-City/Province Name", 222, 26 ));
        fields.add(new Field("A-County Code", 248, 3 ));
        fields.add(new Field("A-County Name", 251, 26 ));
        fields.add(new Field("A-Outside City Limits Indicator", 277, 1 ));

        // The B block starts at 278 = 277 + 1, right after the one-character indicator that closes
        // the A block, and reuses the same eleven lengths.
        fields.add(new Field("B-Number of Records Returned", 278, 6 ));
        fields.add(new Field("B-Completion Code", 284, 2 ));
        fields.add(new Field("B-Error Message", 286, 200 ));
        fields.add(new Field("B-State Code", 486, 2 ));
        fields.add(new Field("B-First ZIP Code", 488, 5 ));
        fields.add(new Field("B-Last ZIP Code", 493, 5 ));
        fields.add(new Field("B-Geo Code", 498, 2 ));
        fields.add(new Field("B-City/Province Name", 500, 26 ));
        fields.add(new Field("B-County Code", 526, 3 ));
        fields.add(new Field("B-County Name", 529, 26 ));
        // The last field ends at 555 + 1 = 556, matching the table's final 1-based offset 556 with
        // length 1.
        fields.add(new Field("B-Outside City Limits Indicator", 555, 1 ));

    }
    
    /**
     * Appends the 2652-character input layout used by fullTest, whose positions run back to back
     * from 0. After the header it holds six address blocks and a long run of one-character
     * indicators and short codes. Five fee blocks follow, and fixed-width amounts, rates and
     * precision factors close the record. Several names also occur in the other layouts, but
     * lookups by name only ever see the layout currently in the list.
     */
    private void loadTaxwareInputFormat() {
        
        fileName = "apo.in";
        
        // A six-character header at 0 to 5 is followed by 54 reserved characters, so the first
        // data field, System Indicator, sits at 60.
        fields.add(new Field("Number of Records In", 0, 6 ));
        // This name appears again at 1080. getField and getFieldValue return the first match, so a
        // lookup by this name reaches only this 54-character entry and never the one-character
        // one.
        fields.add(new Field("Reserved", 6, 54 ));
        fields.add(new Field("System Indicator", 60, 1 ));
        fields.add(new Field("Language Code", 61, 3 ));
        fields.add(new Field("Company ID", 64, 20 ));
        fields.add(new Field("Division Code", 84, 20 ));
        // A location block of nine fields, 3 + 3 + 26 + 26 + 3 + 26 + 9 + 4 + 2 = 102 characters,
        // here spanning 104 to 205. The Destination, Origin, POA and Invoiced-To blocks reuse
        // these widths at 206, 404, 506 and 608.
        fields.add(new Field("Ship-From Country Code", 104, 3 ));
        fields.add(new Field("Ship-From Territory Code", 107, 3 ));
        fields.add(new Field("Ship-From State Province", 110, 26 ));
        fields.add(new Field("Ship-From County Name", 136, 26 ));
        fields.add(new Field("Ship-From County Code", 162, 3 ));
        fields.add(new Field("Ship-From City Name", 165, 26 ));
        fields.add(new Field("Ship-From Postal Code", 191, 9 ));
        fields.add(new Field("Ship-From ZIP Code Extension", 200, 4 ));
        fields.add(new Field("Ship-From Geo Code", 204, 2 ));
        fields.add(new Field("Destination Country Code", 206, 3 ));
        fields.add(new Field("Destination Territory Code", 209, 3 ));
        fields.add(new Field("Destination State Province", 212, 26 ));
        fields.add(new Field("Destination County Name", 238, 26 ));
        fields.add(new Field("Destination County Code", 264, 3 ));
        fields.add(new Field("Destination City Name", 267, 26 ));
        fields.add(new Field("Destination Postal Code", 293, 9 ));
        fields.add(new Field("Destination ZIP Code Extension", 302, 4 ));
        fields.add(new Field("Destination Geo Code", 306, 2 ));
        // The secondary destination block drops the two country-level codes and puts county code
        // before county name. That gives seven fields of 96 characters, from 308 to 403.
        fields.add(new Field("Destination Sec State Province", 308, 26 ));
        fields.add(new Field("Destination Sec County Code", 334, 3 ));
        fields.add(new Field("Destination Sec County Name", 337, 26 ));
        fields.add(new Field("Destination Sec City", 363, 26 ));
        fields.add(new Field("Destination Sec Postal Code", 389, 9 ));
        fields.add(new Field("Destination Sec ZIP Code Extension", 398, 4 ));
        fields.add(new Field("Destination Sec Geo Code", 402, 2 ));
        fields.add(new Field("Origin Country Code", 404, 3 ));
        fields.add(new Field("Origin Territory Code", 407, 3 ));
        // The Origin and POA blocks spell the state field State/Province with a slash, while the
        // Ship-From and Destination blocks use a space. showRequiredFields asks for each spelling
        // exactly as written here.
        fields.add(new Field("Origin State/Province", 410, 26 ));
        fields.add(new Field("Origin County Name", 436, 26 ));
        fields.add(new Field("Origin County Code", 462, 3 ));
        fields.add(new Field("Origin City Name", 465, 26 ));
        fields.add(new Field("Origin Postal Code", 491, 9 ));
        fields.add(new Field("Origin ZIP Code Extension", 500, 4 ));
        fields.add(new Field("Origin Geo Code", 504, 2 ));
        fields.add(new Field("POA Country Code", 506, 3 ));
        fields.add(new Field("POA Territory Code", 509, 3 ));
        fields.add(new Field("POA State/Province", 512, 26 ));
        fields.add(new Field("POA County Name", 538, 26 ));
        fields.add(new Field("POA County Code", 564, 3 ));
        fields.add(new Field("POA City Name", 567, 26 ));
        fields.add(new Field("POA Postal Code", 593, 9 ));
        fields.add(new Field("POA ZIP Code Extension", 602, 4 ));
        fields.add(new Field("POA Geo Code", 606, 2 ));
        fields.add(new Field("Invoiced-To Country Code", 608, 3 ));
        fields.add(new Field("Invoiced-To Territory Code", 611, 3 ));
        fields.add(new Field("Invoiced-To State Province", 614, 26 ));
        fields.add(new Field("Invoiced-To County Name", 640, 26 ));
        fields.add(new Field("Invoiced-To County Code", 666, 3 ));
        fields.add(new Field("Invoiced-To City Name", 669, 26 ));
        fields.add(new Field("Invoiced-To Postal Code", 695, 9 ));
        fields.add(new Field("Invoiced-To ZIP Code Extension", 704, 4 ));
        fields.add(new Field("Invoiced-To Geo Code", 708, 2 ));
        // From 710 the layout switches to short codes, mostly one character wide. They are stored
        // as raw characters, so a blank space is a valid value and prints without the arrow in
        // showField.
        fields.add(new Field("Point of Title Passage", 710, 1 ));
        fields.add(new Field("Taxing Location", 711, 1 ));
        fields.add(new Field("Calculation Mode", 712, 1 ));
        fields.add(new Field("Transaction Type", 713, 1 ));
        fields.add(new Field("Tax Code/WT Code", 714, 2 ));
        fields.add(new Field("Type of Tax", 716, 1 ));
        fields.add(new Field("Invoice Date Tax Point", 717, 8 ));
        fields.add(new Field("Delivery Date Transaction Date", 725, 8 ));
        fields.add(new Field("Mode of Transport", 733, 2 ));
        // A 25-character product code. Like every value it is stored with its padding; trim is
        // applied only when showField decides whether to print the arrow.
        fields.add(new Field("Commodity Service Code Product Code", 735, 25 ));
        fields.add(new Field("Credit Indicator", 760, 1 ));
        fields.add(new Field("Reason Code-Country", 761, 2 ));
        fields.add(new Field("Reason Code-State Province", 763, 2 ));
        fields.add(new Field("Reason Code-County", 765, 2 ));
        fields.add(new Field("Reason Code-City", 767, 2 ));
        fields.add(new Field("Tax Certificate Number-Country", 769, 25 ));
        fields.add(new Field("Tax Certificate Number-State Province", 794, 25 ));
        fields.add(new Field("Tax Certificate Number-County", 819, 25 ));
        fields.add(new Field("Tax Certificate Number-City", 844, 25 ));
        // Ten one-character exempt flags fill 869 to 878, one column per level, before the
        // 20-character document number at 879.
        fields.add(new Field("Exempt Indicator-All", 869, 1 ));
        fields.add(new Field("Exempt Indicator-Country", 870, 1 ));
        fields.add(new Field("Exempt Indicator-Territory", 871, 1 ));
        fields.add(new Field("Exempt Indicator-Province", 872, 1 ));
        fields.add(new Field("Exempt Indicator-County", 873, 1 ));
        fields.add(new Field("Exempt Indicator-City", 874, 1 ));
        fields.add(new Field("Exempt Indicator-Secondary State", 875, 1 ));
        fields.add(new Field("Exempt Indicator-Secondary County", 876, 1 ));
        fields.add(new Field("Exempt Indicator-Secondary City", 877, 1 ));
        fields.add(new Field("Exempt Indicator-District", 878, 1 ));
        fields.add(new Field("Invoice/Document Number", 879, 20 ));
        fields.add(new Field("Primary Currency Code", 899, 3 ));
        fields.add(new Field("Secondary Currency Code", 902, 3 ));
        fields.add(new Field("Audit File Indicator", 905, 1 ));
        fields.add(new Field("Exemption Use Flag", 906, 1 ));
        fields.add(new Field("Exemption Criterion Flag", 907, 1 ));
        fields.add(new Field("Exemption Process Flag", 908, 1 ));
        fields.add(new Field("Business/Customer Number", 909, 20 ));
        fields.add(new Field("Contract/Job Number", 929, 10 ));
        fields.add(new Field("Cost Center", 939, 10 ));
        fields.add(new Field("Business Location Code", 949, 13 ));
        fields.add(new Field("Unit of Measure", 962, 15 ));
        // The widest input field: 100 characters from 977 to 1076.
        fields.add(new Field("Description of Item", 977, 100 ));
        fields.add(new Field("End Invoice Processing", 1077, 1 )); 
        fields.add(new Field("Invoice Summary Indicator", 1078, 1 )); 
        fields.add(new Field("Recoverable Indicator", 1079, 1 )); 
        // This is the second entry named Reserved, one character wide. Name lookups stop at the
        // earlier one at 6, but slicing, printing and rejoining still handle this entry at its own
        // position.
        fields.add(new Field("Reserved", 1080, 1 )); 
        fields.add(new Field("Accounting Reference", 1081, 15 )); 
        fields.add(new Field("Original Document Number", 1096, 20 )); 
        fields.add(new Field("Document Type", 1116, 2 )); 
        fields.add(new Field("Agent Indicator", 1118, 1 )); 
        fields.add(new Field("Agent Branch ID", 1119, 3 )); 
        fields.add(new Field("Country of Origin", 1122, 3 )); 
        fields.add(new Field("Region of Origin/Destination Code", 1125, 2 )); 
        fields.add(new Field("Delivery Terms", 1127, 5 )); 
        fields.add(new Field("Port of Loading/Unloading", 1132, 5 )); 
        fields.add(new Field("Nature of Transaction Code", 1137, 2 )); 
        fields.add(new Field("Distance Sale Indicator", 1139, 1 )); 
        fields.add(new Field("Tax Free Zone Indicator", 1140, 1 )); 
        fields.add(new Field("Origin Currency Code", 1141, 3 )); 
        fields.add(new Field("Destination Currency Code", 1144, 3 )); 
        fields.add(new Field("Statistical Procedure", 1147, 6 )); 
        fields.add(new Field("Supplementary Units", 1153, 11 )); 
        fields.add(new Field("Corrections Code", 1164, 1 )); 
        fields.add(new Field("Reverse Charge Indicator", 1165, 1 )); 
        fields.add(new Field("New Means of Transportation Indicator", 1166, 1 )); 
        fields.add(new Field("BOE Code", 1167, 2 )); 
        fields.add(new Field("Affiliation", 1169, 1 )); 
        fields.add(new Field("CSA", 1170, 1 )); 
        fields.add(new Field("Line Item Cost Indicator", 1171, 1 )); 
        fields.add(new Field("Drop Shipment Indicator", 1172, 1 )); 
        fields.add(new Field("Customer Name", 1173, 20 )); 
        // One-character mode that showRequiredFields reads, taken from index 1193 of the record. A
        // value of "1", "2", "3" or a space chooses which groups of fields it lists; any other
        // character lists none.
        fields.add(new Field("Taxsel Parm", 1193, 1 )); 
        fields.add(new Field("Part Number", 1194, 20 )); 
        fields.add(new Field("Fiscal Date", 1214, 8 )); 
        fields.add(new Field("Miscellaneous Information", 1222, 50 )); 
        fields.add(new Field("UEZ Flag", 1272, 1 )); 
        fields.add(new Field("Extra Indicator 1", 1273, 1 )); 
        fields.add(new Field("Extra Indicator 2", 1274, 1 )); 
        fields.add(new Field("Extra Indicator 3", 1275, 1 )); 
        fields.add(new Field("Audit File Type", 1276, 1 )); 
        fields.add(new Field("Bill-To Customer Name", 1277, 20 )); 
        fields.add(new Field("Bill-To Customer ID", 1297, 20 )); 
        fields.add(new Field("Service Indicator", 1317, 1 )); 
        fields.add(new Field("Rounding Indicator", 1318, 1 )); 
        fields.add(new Field("General Indicator", 1319, 1 )); 
        fields.add(new Field("Movement Code", 1320, 1 )); 
        fields.add(new Field("Storage Code", 1321, 1 )); 
        fields.add(new Field("Product Code Conversion", 1322, 1 )); 
        fields.add(new Field("Product Code Type", 1323, 1 )); 
        fields.add(new Field("Federal Tax Type", 1324, 1 )); 
        fields.add(new Field("Territory Tax Type", 1325, 1 )); 
        fields.add(new Field("State Tax Type", 1326, 1 )); 
        fields.add(new Field("County Tax Type", 1327, 1 )); 
        fields.add(new Field("City Tax Type", 1328, 1 )); 
        fields.add(new Field("Secondary State Tax Type", 1329, 1 )); 
        fields.add(new Field("Secondary County Tax Type", 1330, 1 )); 
        fields.add(new Field("Secondary City Tax Type", 1331, 1 )); 
        fields.add(new Field("District Tax Type", 1332, 1 )); 
        fields.add(new Field("No Tax Indicator", 1333, 1 )); 
        fields.add(new Field("Federal No Tax Indicator", 1334, 1 )); 
        fields.add(new Field("Territory No Tax Indicator", 1335, 1 )); 
        fields.add(new Field("State/Province No Tax Indicator", 1336, 1 )); 
        fields.add(new Field("County No Tax Indicator", 1337, 1 )); 
        fields.add(new Field("City No Tax Indicator", 1338, 1 )); 
        fields.add(new Field("Secondary County No Tax Indicator", 1339, 1 )); 
        fields.add(new Field("Secondary City No Tax Indicator", 1340, 1 )); 
        fields.add(new Field("Secondary State/Province No Tax Indicator", 1341, 1 )); 
        fields.add(new Field("District No Tax Indicator", 1342, 1 )); 
        fields.add(new Field("Inside/Outside City Limits Code", 1343, 1 )); 
        fields.add(new Field("Ship-To/Outside City Limits Code", 1344, 1 )); 
        fields.add(new Field("Ship-From/Outside City Limits Code", 1345, 1 )); 
        fields.add(new Field("POO Outside City Limits Code", 1346, 1 )); 
        fields.add(new Field("POA Outside City Limits Code", 1347, 1 )); 
        fields.add(new Field("Bill-To Inside/Outside City Limits Code", 1348, 1 )); 
        fields.add(new Field("Ship-To Location Place of Business", 1349, 1 )); 
        fields.add(new Field("Ship-From Location Place of Business", 1350, 1 )); 
        fields.add(new Field("POO Place of Business", 1351, 1 )); 
        fields.add(new Field("POA Place of Business", 1352, 1 )); 
        fields.add(new Field("Short City Name Indicator", 1353, 1 )); 
        fields.add(new Field("Seller Registration Number", 1354, 25 )); 
        fields.add(new Field("Buyer Registration Number", 1379, 25 )); 
        fields.add(new Field("Report Exclusion Indicator", 1404, 1 )); 
        fields.add(new Field("Work Order Number", 1405, 26 )); 
        fields.add(new Field("Facility SF Code", 1431, 2 )); 
        fields.add(new Field("Facility State Code", 1433, 2 )); 
        fields.add(new Field("Accounting Reference Extension", 1435, 1 )); 
        fields.add(new Field("Bill to Customer ID Extension", 1436, 5 )); 
        fields.add(new Field("Document Number Extension", 1441, 3 )); 
        fields.add(new Field("Terminal Location Code", 1444, 13 )); 
        // This name and the next three use a non-ASCII dash, and two names further down use a
        // typographic apostrophe. getField compares names with equals, so a lookup must pass
        // exactly the same characters.
        fields.add(new Field("License Number—Country", 1457, 3 )); 
        fields.add(new Field("License Number—Province", 1460, 3 )); 
        fields.add(new Field("License Number—County", 1463, 3 )); 
        fields.add(new Field("License Number—City", 1466, 3 )); 
        fields.add(new Field("Odometer Reading", 1469, 7 )); 
        fields.add(new Field("Start Date", 1476, 8 )); 
        fields.add(new Field("End Date", 1484, 8 )); 
        fields.add(new Field("Agent Registration Number", 1492, 25 )); 
        // A 178-character reserved span from 1517 to 1694; the first fee block begins right after
        // it.
        fields.add(new Field("Reserved 2", 1517, 178));
        // A fee block of seven fields, 5 + 1 + 1 + 1 + 14 + 14 + 7 = 43 characters, repeated for
        // fees 1 to 5 at 1695, 1738, 1781, 1824 and 1867, so the fee blocks end at 1910.
        fields.add(new Field("Fee 1 Override ID", 1695, 5));
        fields.add(new Field("Fee 1 Tax Type", 1700, 1));
        fields.add(new Field("Fee 1 No Tax Indicator", 1701, 1));
        fields.add(new Field("Exempt Indicator - Fee 1", 1702, 1));
        fields.add(new Field("Exempt Amount - Fee 1" , 1703, 14));
        fields.add(new Field("Override Fee 1 Amount", 1717, 14));
        fields.add(new Field("Override Fee 1 Rate", 1731, 7));
        fields.add(new Field("Fee 2 Override ID", 1738, 5));
        fields.add(new Field("Fee 2 Tax Type", 1743, 1));
        fields.add(new Field("Fee 2 No Tax Indicator", 1744, 1));
        fields.add(new Field("Exempt Indicator - Fee 2", 1745, 1));
        fields.add(new Field("Exempt Amount - Fee 2", 1746, 14));
        fields.add(new Field("Override Fee 2 Amount", 1760, 14));
        fields.add(new Field("Override Fee 2 Rate", 1774, 7));
        fields.add(new Field("Fee 3 Override ID", 1781, 5));
        fields.add(new Field("Fee 3 Tax Type", 1786, 1));
        fields.add(new Field("Fee 3 No Tax Indicator", 1787, 1));
        fields.add(new Field("Exempt Indicator - Fee 3", 1788, 1));
        fields.add(new Field("Exempt Amount - Fee 3", 1789, 14));
        fields.add(new Field("Override Fee 3 Amount", 1803, 14));
        fields.add(new Field("Override Fee 3 Rate", 1817, 7));
        fields.add(new Field("Fee 4 Override ID", 1824, 5));
        fields.add(new Field("Fee 4 Tax Type", 1829, 1));
        fields.add(new Field("Fee 4 No Tax Indicator", 1830, 1));
        fields.add(new Field("Exempt Indicator - Fee 4", 1831, 1));
        fields.add(new Field("Exempt Amount - Fee 4", 1832, 14));
        fields.add(new Field("Override Fee 4 Amount", 1846, 14));
        fields.add(new Field("Override Fee 4 Rate", 1860, 7));
        fields.add(new Field("Fee 5 Override ID", 1867, 5));
        fields.add(new Field("Fee 5 Tax Type", 1872, 1));
        fields.add(new Field("Fee 5 No Tax Indicator", 1873, 1));
        fields.add(new Field("Exempt Indicator - Fee 5", 1874, 1));
        fields.add(new Field("Exempt Amount - Fee 5", 1875, 14));
        fields.add(new Field("Override Fee 5 Amount", 1889, 14));
        fields.add(new Field("Override Fee 5 Rate", 1903, 7));
        fields.add(new Field("Tax Certificate Number - Fees", 1910, 25));
        fields.add(new Field("Manufacturer’s Coupon", 1935, 14));
        fields.add(new Field("Retailer’s Coupon", 1949, 14));
        fields.add(new Field("Basis Percentage Country2", 1963, 7));
        fields.add(new Field("Exempt Amount Country2", 1970, 14));
        fields.add(new Field("Reason Code Country2", 1984, 2));
        fields.add(new Field("Exempt Country2", 1986, 1));
        fields.add(new Field("Override Rate Country2", 1987, 7));
        fields.add(new Field("Override Amount Country2", 1994, 14));
        fields.add(new Field("Recoverable Percentage Country2", 2008, 7));
        fields.add(new Field("Carrier Name 1", 2015, 26));
        fields.add(new Field("Carrier Name 2", 2041, 9));
        fields.add(new Field("Vendor Name 1", 2050, 26));
        fields.add(new Field("Vendor Name 2", 2076, 9));
        fields.add(new Field("Transaction Time", 2085, 4));
        fields.add(new Field("Gross Volume", 2089, 15));
        // Nine 14-character override amounts, one per taxing level, fill 2104 to 2229. Nine
        // 7-character override rates follow from 2230 to 2292.
        fields.add(new Field("Override Tax Amount-Country", 2104, 14));
        fields.add(new Field("Override Tax Amount-Territory", 2118, 14));
        fields.add(new Field("Override Tax Amount-State/Province", 2132, 14));
        fields.add(new Field("Override Tax Amount-County", 2146, 14));
        fields.add(new Field("Override Tax Amount-City", 2160, 14));
        fields.add(new Field("Override Tax Amount-District", 2174, 14));
        fields.add(new Field("Override Tax Amount-Sec State/Province", 2188, 14));
        fields.add(new Field("Override Tax Amount-Sec County", 2202, 14));
        fields.add(new Field("Override Tax Amount-Sec City/Town", 2216, 14));
        fields.add(new Field("Override Rate-Country", 2230, 7));
        fields.add(new Field("Override Rate-Territory", 2237, 7));
        fields.add(new Field("Override Rate-State/Province", 2244, 7));
        fields.add(new Field("Override Rate-County", 2251, 7));
        fields.add(new Field("Override Rate-City", 2258, 7));
        fields.add(new Field("Override Rate-District", 2265, 7));
        fields.add(new Field("Override Rate-Sec State", 2272, 7));
        fields.add(new Field("Override Rate-Sec County", 2279, 7));
        fields.add(new Field("Override Rate-Sec City", 2286, 7));
        fields.add(new Field("Number of Items", 2293, 7));
        fields.add(new Field("Invoice Line Number", 2300, 5));
        // Line Item Amount at 2305, 14 characters wide, is the amount that showRequiredFields
        // lists for modes 2, space and 3.
        fields.add(new Field("Line Item Amount", 2305, 14));
        fields.add(new Field("Tax Amount", 2319, 14));
        fields.add(new Field("Discount Amount", 2333, 14));
        fields.add(new Field("Freight Amount", 2347, 14));
        fields.add(new Field("Insurance Amount-Local", 2361, 14));
        fields.add(new Field("Exempt Amount-Country", 2375, 14));
        fields.add(new Field("Exempt Amount-Territory", 2389, 14));
        fields.add(new Field("Exempt Amount-State/Province", 2403, 14));
        fields.add(new Field("Exempt Amount-County", 2417, 14));
        fields.add(new Field("Exempt Amount-City", 2431, 14));
        fields.add(new Field("Exempt Amount-District", 2445, 14));
        fields.add(new Field("Exempt Amount-Sec State", 2459, 14));
        fields.add(new Field("Exempt Amount-Sec County", 2473, 14));
        fields.add(new Field("Exempt Amount-Sec City", 2487, 14));
        fields.add(new Field("Insurance Amount-Foreign", 2501, 14));
        fields.add(new Field("Shipping Amount-Foreign", 2515, 14));
        fields.add(new Field("Contract Amount", 2529, 14));
        fields.add(new Field("Install Amount", 2543, 14));
        fields.add(new Field("Basis Percentage", 2557, 7));
        fields.add(new Field("Currency Conversion Factor", 2564, 15));
        fields.add(new Field("Net Mass/Volume", 2579, 15));
        fields.add(new Field("Ship-From Currency Conversion Factor", 2594, 15));
        fields.add(new Field("Destination Currency Conversion Factor", 2609, 15));
        fields.add(new Field("Recoverable Percentage", 2624, 7));
        fields.add(new Field("Exponent", 2631, 3));
        fields.add(new Field("Precision Factor Line Item Amount", 2634, 3));
        fields.add(new Field("Override Amount Precision Factor-Country", 2637, 3));
        fields.add(new Field("Override Amount Precision Factor - Territory", 2640, 3));
        fields.add(new Field("Override Amount Precision Factor - State/Province", 2643, 3));
        fields.add(new Field("Override Amount Precision Factor - County", 2646, 3));
        // The last precision factor ends at 2649 + 3 = 2652. The record read by fullTest must
        // therefore hold at least 2652 characters, or getFields throws at the first field that
        // does not fit.
        fields.add(new Field("Override Amount Precision Factor - City", 2649, 3));

    }    

    /**
     * Appends an output layout taken from the 1-based table below, with table offsets lowered to
     * zero-based positions. It holds a six-character record count, four-character completion
     * codes, jurisdiction results, five fee blocks, and per-level amounts, rates and precision
     * factors.
     */
    private void loadTaxwareOutputFormat() {
        fileName = "apo.txt";
        
        /**
         * APO Output Format Offset Length Amount 
         * of Data to Echo or Return 
         * DataName 
         * 
         * 1 6  Number of Records Out 
         * 7 4  Common Completion Code 
         * 11 200  Completion Code Description 
         * 211 20  Merchant Name 
         * 231 1  Compression Indicator 
         * 232 1  Compression Character 1 
         * 233 1  Compression Character 2 
         * 234 1  Open/Close Processing Indicator 
         * 235 50  Reserved 
         * 285 1  System Indicator 
         * 286 4  General Completion Code 
         * 290 4  Federal Completion Code 
         * 294 4  Territory Completion Code 
         * 298 4  State/Province Completion Code 
         * 302 4  County Completion Code 
         * 306 4  City Completion Code 
         * 310 4  Secondary State/Province Completion Code 
         * 314 4  Secondary County Completion Code 
         * 318 4  Secondary City Completion Code 
         * 322 4  District Completion Code 
         * 326 4  Extra Completion Code 1 
         * 330 4  Extra Completion Code 2 
         * 334 4  Extra Completion Code 3 
         * 338 4  Extra Completion Code 4 
         * 342 4  Suspense Code-Country 
         * 346 4  Suspense Code-Province 
         * 350 4  Suspense Code-County 
         * 354 4  Suspense Code-City 
         * 358 200  General Completion Code Description 
         * 558 8  System Date 
         * 566 10  Transaction Number 
         * 576 5  Line Item ID 
         * 581 1  Manual Transaction Indicator 
         * 582 1  Zero Rated Indicator 
         * 583 1  Jurisdiction/Taxing Location Type 
         * 584 3  Country of Jurisdiction Code 
         * 587 3  Territory of Jurisdiction Code 
         * 590 26  State/Province of Jurisdiction 
         * 616 3  County Code of Jurisdiction 
         * 619 26  City of Jurisdiction 
         * 645 9  ZIP Code of Jurisdiction 
         * 654 4  ZIP Code Extension of Jurisdiction 
         * 658 2  Geo Code of Jurisdiction 
         * 660 26  Sec State of Jurisdiction 
         * 686 3  Sec County of Jurisdiction 
         * 689 26  Sec City of Jurisdiction 
         * 715 9  Sec ZIP Code of Jurisdiction 
         * 724 4  Sec ZIP Code Extension of Jurisdiction 
         * 728 2  Sec Geo Code of Jurisdiction 
         * 730 1  Federal Tax Type 
         * 731 1  State Tax Type 
         * 732 1  County Tax Type 
         * 733 1  City Tax Type 
         * 734 1  Sec State Tax Type 
         * 735 1  Sec County Tax Type 
         * 736 1  Sec City Tax Type 
         * 737 1  District Tax Type 
         * 738 2  Reason Code-Country 
         * 740 2  Reason Code-State/Province 
         * 742 2  Reason Code-County 
         * 744 2  Reason Code-City 
         * 746 25  Tax Certificate Number-Country 
         * 771 25  Tax Certificate Number-State/Province 
         * 796 25  Tax Certificate Number-County 
         * 821 25  Tax Certificate Number-City 
         * 846 1  STEP Country Status Code 
         * 847 1  STEP Country Comment Code 
         * 848 1  STEP State/Province Status Code 
         * 849 1  STEP State/Province Comment Code 
         * 850 1  STEP County Status Code 
         * 851 1  STEP County Comment Code 
         * 852 1  STEP City Status Code 
         * 853 1  STEP City Comment Code 
         * 854 26  Jurisdiction County Name 
         * 880 26  Secondary Jurisdiction County Name 
         * 906 25  Seller Registration Number 
         * 931 167  Reserved
         * 1098 5  Fee 1 ID 
         * 1103 4  Fee 1 Completion Code 
         * 1107 1  STEP Comment Code Fee 1 
         * 1108 1  STEP Status Code Fee 1 
         * 1109 1  Fee 1 Tax Type 
         * 1110 14  Calculated Amount–Fee 1 
         * 1124 14  Basis Amount–Fee 1 
         * 1138 14  Exempt Amount–Fee 1 
         * 1152 7  Rate–Fee 1 
         * 1159 25  Fee 1 Short Description 
         * 1184 5  Fee 2 ID 
         * 1189 4  Fee 2 Completion Code 
         * 1193 1  STEP Comment Code Fee 2 
         * 1194 1  STEP Status Code Fee 2 
         * 1195 1  Fee 2 Tax Type 
         * 1196 14  Calculated Amount–Fee 2 
         * 1210 14  Basis Amount–Fee 2 
         * 1224 14  Exempt Amount–Fee 2 
         * 1238 7  Rate–Fee 2 
         * 1245 25  Fee 2 Short Description 
         * 1270 5  Fee 3 ID 
         * 1275 4  Fee 3 Completion Code 
         * 1279 1  STEP Comment Code Fee 3 
         * 1280 1  STEP Status Code Fee 3 
         * 1281 1  Fee 3 Tax Type 
         * 1282 14  Calculated Amount–Fee 3 
         * 1296 14  Basis Amount–Fee 3 
         * 1310 14  Exempt Amount–Fee 3 
         * 1324 7  Rate–Fee 3 
         * 1331 25  Fee 3 Short Description 
         * 1356 5  Fee 4 ID 
         * 1361 4  Fee 4 Completion Code 
         * 1365 1  STEP Comment Code Fee 4 
         * 1366 1  STEP Status Code Fee 4 
         * 1367 1  Fee 4 Tax Type 
         * 1368 14  Calculated Amount –Fee 4 
         * 1382 14  Basis Amount–Fee 4 
         * 1396 14  Exempt Amount–Fee 4 
         * 1410 7  Rate–Fee 4 
         * 1417 25  Fee 4 Short Description 
         * 1442 5  Fee 5 ID 
         * 1447 4  Fee 5 Completion Code 
         * 1451 1  STEP Comment Code Fee 5 
         * 1452 1  STEP Status Code Fee 5 
         * 1453 1  Fee 5 Tax Type 
         * 1454 14  Calculated Amount –Fee 5 
         * 1468 14  Basis Amount–Fee 5 
         * 1482 14  Exempt Amount–Fee 5 
         * 1496 7  Rate–Fee 5 
         * 1503 25  Fee 5 Short Description 
         * 1528 1  Manufacturer’s Coupon Flag 
         * 1529 1  Retailer’s Coupon Flag 
         * 1530 1  Discount Coupon Flag 
         * 1531 14  Calculated Tax Amount Country2 
         * 1545 1  Zero Rated Indicator2 
         * 1546 7  Recoverable Percentage Country2 
         * 1553 7  Calculated Tax Rate Country2 
         * 1560 4  Completion Code Country2 
         * 1564 14  Total Value Product 
         * 1578 14  Total Value Invoice 
         * 1592 7  Tax Rate Country2 
         * 1599 4  Suspense Code Country2 
         * 1603 14  Line Item Amount 
         * 1617 14  Calculated Tax Amount–Country 
         * 1631 14  Calculated Tax Amount–Territory 
         * 1645 14  Calculated Tax Amount–State/Province 
         * 1659 14  Calculated Tax Amount–County 
         * 1673 14  Calculated Tax Amount–City 
         * 1687 14  Calculated Tax Amount–Sec State/Province 
         * 1701 14  Calculated Tax Amount–Sec County 
         * 1715 14  Calculated Tax Amount–Sec City 
         * 1729 14  Calculated Tax Amount–District 
         * 1743 14  Basis Amount–Country 
         * 1757 14  Basis Amount–Territory 
         * 1771 14  Basis Amount–State/Province 
         * 1785 14  Basis Amount–County 
         * 1799 14  Basis Amount–City 
         * 1813 14  Basis Amount–Sec State/Province 
         * 1827 14  Basis Amount–Sec County 
         * 1841 14  Basis Amount–Sec City 
         * 1855 14  Basis Amount–District 
         * 1869 7  Tax Rate–Country 
         * 1876 7  Tax Rate–Territory 
         * 1883 7  Tax Rate–State/Province 
         * 1890 7  Tax Rate–County 
         * 1897 7  Tax Rate–City 
         * 1904 7  Tax Rate–Sec State/Province 
         * 1911 7  Tax Rate–Sec County 
         * 1918 7  Tax Rate–Sec City 
         * 1925 7  Tax Rate–District 
         * 1932 7  Calculated Tax Rate–Country 
         * 1939 7  Calculated Tax Rate–Territory 
         * 1946 7  Calculated Tax Rate – Province 
         * 1953 7  Calculated Tax Rate–County 
         * 1960 7  Calculated Tax Rate–City 
         * 1967 6  Report Indicator 
         * 1973 3  Calc Tax Amount Precision Factor-Country
         * 1976 3  Calc Tax Amount Precision Factor - Territory 
         * 1979 3  Calc Tax Amount Precision Factor - Province 
         * 1982 3  Calc Tax Amount Precision Factor - County 
         * 1985 3  Calc Tax Amount Precision Factor - City
         */
        
        fields.add(new Field("Number of Records Out", 0, 6));
        // Table offset 7 becomes position 6, right after the six-character record count.
        fields.add(new Field("Common Completion Code", 6, 4));
        fields.add(new Field("Completion Code Description", 10, 200));
        fields.add(new Field("Merchant Name", 210, 20));
        fields.add(new Field("Compression Indicator", 230, 1));
        fields.add(new Field("Compression Character 1", 231, 1));
        fields.add(new Field("Compression Character 2", 232, 1));
        fields.add(new Field("Open/Close Processing Indicator", 233, 1));
        fields.add(new Field("Reserved", 234, 50));
        fields.add(new Field("System Indicator", 284, 1));
        // Fourteen four-character completion codes run from 285 to 340, then four suspense codes
        // from 341 to 356.
        fields.add(new Field("General Completion Code", 285, 4));
        fields.add(new Field("Federal Completion Code", 289, 4));
        fields.add(new Field("Territory Completion Code", 293, 4));
        fields.add(new Field("State/Province Completion Code", 297, 4));
        fields.add(new Field("County Completion Code", 301, 4));
        fields.add(new Field("City Completion Code", 305, 4));
        fields.add(new Field("Secondary State/Province Completion Code", 309, 4));
        fields.add(new Field("Secondary County Completion Code", 313, 4));
        fields.add(new Field("Secondary City Completion Code", 317, 4));
        fields.add(new Field("District Completion Code", 321, 4));
        fields.add(new Field("Extra Completion Code 1", 325, 4));
        fields.add(new Field("Extra Completion Code 2", 329, 4));
        fields.add(new Field("Extra Completion Code 3", 333, 4));
        fields.add(new Field("Extra Completion Code 4", 337, 4));
        fields.add(new Field("Suspense Code - Country", 341, 4));
        fields.add(new Field("Suspense Code - Province", 345, 4));
        fields.add(new Field("Suspense Code - County", 349, 4));
        fields.add(new Field("Suspense Code - City", 353, 4));
        // A 200-character description from 357 to 556, followed by the eight-character system date
        // at 557.
        fields.add(new Field("General Completion Code Description", 357, 200));
        fields.add(new Field("System Date", 557, 8));
        fields.add(new Field("Transaction Number", 565, 10));
        fields.add(new Field("Line Item ID", 575, 5));
        fields.add(new Field("Manual Transaction Indicator", 580, 1));
        fields.add(new Field("Zero Rated Indicator", 581, 1));
        fields.add(new Field("Jurisdiction / Taxing Location Type", 582, 1));
        fields.add(new Field("Country of Jurisdiction Code", 583, 3));
        fields.add(new Field("Territory of Jurisdiction Code", 586, 3));
        fields.add(new Field("State/Province of Jurisdiction", 589, 26));
        fields.add(new Field("County Code of Jurisdiction", 615, 3));
        fields.add(new Field("City of Jurisdiction", 618, 26));
        fields.add(new Field("ZIP Code of Jurisdiction", 644, 9));
        fields.add(new Field("ZIP Code Extension of Jurisdiction", 653, 4));
        fields.add(new Field("Geo Code of Jurisdiction", 657, 2));
        fields.add(new Field("Sec State of Jurisdiction", 659, 26));
        fields.add(new Field("Sec County of Jurisdiction", 685, 3));
        fields.add(new Field("Sec City of Jurisdiction", 688, 26));
        fields.add(new Field("Sec ZIP Code of Jurisdiction", 714, 9));
        fields.add(new Field("Sec ZIP Code Extension of Jurisdiction", 723, 4));
        fields.add(new Field("Sec Geo Code of Jurisdiction", 727, 2));
        fields.add(new Field("Federal Tax Type", 729, 1));
        fields.add(new Field("State Tax Type", 730, 1));
        fields.add(new Field("County Tax Type", 731, 1));
        fields.add(new Field("City Tax Type", 732, 1));
        fields.add(new Field("Sec State Tax Type", 733, 1));
        fields.add(new Field("Sec County Tax Type", 734, 1));
        fields.add(new Field("Sec City Tax Type", 735, 1));
        fields.add(new Field("District Tax Type", 736, 1));
        fields.add(new Field("Reason Code - Country", 737, 2));
        fields.add(new Field("Reason Code - State/Province", 739, 2));
        fields.add(new Field("Reason Code - County", 741, 2));
        fields.add(new Field("Reason Code - City", 743, 2));
        fields.add(new Field("Tax Certificate - Country", 745, 25));
        fields.add(new Field("Tax Certificate - State/Province", 770, 25));
        fields.add(new Field("Tax Certificate - County", 795, 25));
        fields.add(new Field("Tax Certificate - City", 820, 25));
        fields.add(new Field("STEP Country Status Code", 845, 1));
        fields.add(new Field("STEP Country Comment Code", 846, 1));
        fields.add(new Field("STEP State/Province Status Code", 847, 1));
        fields.add(new Field("STEP State/Province Comment Code", 848, 1));
        fields.add(new Field("STEP County Status Code", 849, 1));
        fields.add(new Field("STEP County Comment Code", 850, 1));
        fields.add(new Field("STEP City Status Code", 851, 1));
        fields.add(new Field("STEP City Comment Code", 852, 1));
        fields.add(new Field("Jurisdiction County Name", 853, 26));
        fields.add(new Field("Secondary Jurisdiction County Name", 879, 26));
        fields.add(new Field("Seller Registration Number", 905, 25));
        fields.add(new Field("Reserved2", 930, 167));
        // Each fee block here is ten fields of 5 + 4 + 1 + 1 + 1 + 14 + 14 + 14 + 7 + 25 = 86
        // characters. It repeats at 1098, 1184, 1270, 1356 and 1442, so the fifth block ends at
        // 1527.
        fields.add(new Field("Fee 1 ID", 1098, 5));
        fields.add(new Field("Fee 1 Completion Code", 1103, 4));
        fields.add(new Field("STEP Comment Code Fee 1", 1107, 1));
        fields.add(new Field("STEP Status Code Fee 1", 1108, 1));
        fields.add(new Field("Fee 1 Tax Type", 1109, 1));
        fields.add(new Field("Calculated Amount - Fee 1", 1110, 14));
        fields.add(new Field("Basis Amount - Fee 1", 1124, 14));
        fields.add(new Field("Fee 1 Exempt Amount", 1138, 14));
        fields.add(new Field("Rate - Fee 1", 1152, 7));
        fields.add(new Field("Fee 1 Short Description", 1159, 25));
        fields.add(new Field("Fee 2 ID", 1184, 5));
        fields.add(new Field("Fee 2 Completion Code", 1189, 4));
        fields.add(new Field("STEP Comment Code Fee 2", 1193, 1));
        fields.add(new Field("STEP Status Code Fee 2", 1194, 1));
        fields.add(new Field("Fee 2 Tax Type", 1195, 1));
        fields.add(new Field("Calculated Amount - Fee 2", 1196, 14));
        fields.add(new Field("Basis Amount - Fee 2", 1210, 14));
        fields.add(new Field("Fee 2 Exempt Amount", 1224, 14 ));
        fields.add(new Field("Rate - Fee 2", 1238, 7));
        fields.add(new Field("Fee 2 Short Description", 1245, 25));
        fields.add(new Field("Fee 3 ID", 1270, 5 ));
        fields.add(new Field("Fee 3 Completion Code", 1275, 4));
        fields.add(new Field("STEP Comment Code Fee 3", 1279, 1));
        fields.add(new Field("STEP Status Code Fee 3", 1280, 1));
        fields.add(new Field("Fee 3 Tax Type", 1281, 1));
        fields.add(new Field("Calculated Amount - Fee 3", 1282, 14));
        fields.add(new Field("Basis Amount - Fee 3", 1296, 14 ));
        fields.add(new Field("Fee 3 Exempt Amount", 1310, 14));
        fields.add(new Field("Rate - Fee 3", 1324, 7));
        fields.add(new Field("Fee 3 Short Description", 1331, 25));
        fields.add(new Field("Fee 4 ID", 1356, 5));
        fields.add(new Field("Fee 4 Completion Code", 1361, 4));
        fields.add(new Field("STEP Comment Code Fee 4", 1365, 1));
        fields.add(new Field("STEP Status Code Fee 4", 1366, 1 ));
        fields.add(new Field("Fee 4 Tax Type", 1367, 1));
        fields.add(new Field("Calculated Amount - Fee 4", 1368, 14));
        fields.add(new Field("Basis Amount - Fee 4", 1382, 14));
        fields.add(new Field("Fee 4 Exempt Amount", 1396, 14));
        fields.add(new Field("Rate - Fee 4", 1410, 7));
        fields.add(new Field("Fee 4 Short Description", 1417, 25));
        fields.add(new Field("Fee 5 ID", 1442, 5));
        fields.add(new Field("Fee 5 Completion Code", 1447, 4));
        fields.add(new Field("STEP Comment Code Fee 5", 1451, 1));
        fields.add(new Field("STEP Status Code Fee 5", 1452, 1));
        fields.add(new Field("Fee 5 Tax Type", 1453, 1));
        fields.add(new Field("Calculated Amount - Fee 5", 1454, 14));
        fields.add(new Field("Basis Amount - Fee 5", 1468, 14));
        fields.add(new Field("Fee 5 Exempt Amount", 1482, 14));
        fields.add(new Field("Rate - Fee 5", 1496, 7));
        fields.add(new Field("Fee 5 Short Description", 1503, 25));
        fields.add(new Field("Manufacturer’s Coupon Flag", 1528, 1));
        fields.add(new Field("Retailer’s Coupon Flag", 1529, 1));
        fields.add(new Field("Discount Coupon Flag", 1530, 1));
        fields.add(new Field("Calculated Tax Amount Country2", 1531, 14));
        fields.add(new Field("Zero Rated Indicator2", 1545, 1));
        fields.add(new Field("Recoverable Percentage Country2", 1546, 7));
        fields.add(new Field("Calculated Tax Rate Country2", 1553, 7));
        fields.add(new Field("Completion Code Country2", 1560, 4));
        fields.add(new Field("Total Value Product", 1564, 14));
        fields.add(new Field("Total Value Invoice", 1578, 14));
        fields.add(new Field("Tax Rate Country2", 1592, 7));
        fields.add(new Field("Suspense Code Country2", 1599, 4));
        fields.add(new Field("Line Item Amount", 1603, 14 ));
        // Per-level results: nine 14-character calculated amounts from 1617, nine 14-character
        // basis amounts from 1743, nine 7-character rates from 1869 and five 7-character
        // calculated rates from 1932.
        fields.add(new Field("Calculated Tax Amount - Country", 1617, 14));
        fields.add(new Field("Calculated Tax Amount - Territory", 1631,14));
        fields.add(new Field("Calculated Tax Amount - State/Province", 1645,14));
        fields.add(new Field("Calculated Tax Amount - County", 1659,14));
        fields.add(new Field("Calculated Tax Amount - City", 1673,14));
        fields.add(new Field("Calculated Tax Amount - Sec State/Province", 1687,14));
        fields.add(new Field("Calculated Tax Amount - Sec County", 1701,14));
        fields.add(new Field("Calculated Tax Amount - Sec City", 1715,14));
        fields.add(new Field("Calculated Tax Amount - District", 1729,14));
        fields.add(new Field("Basis Amount- Country", 1743,14));
        fields.add(new Field("Basis Amount- Territory", 1757,14));
        fields.add(new Field("Basis Amount - State/Province", 1771,14));
        fields.add(new Field("Basis Amount - County", 1785,14));
        fields.add(new Field("Basis Amount - City", 1799,14));
        fields.add(new Field("Basis Amount - Sec State/Province", 1813,14));
        fields.add(new Field("Basis Amount - Sec County", 1827,14));
        fields.add(new Field("Basis Amount - Sec City", 1841,14));
        fields.add(new Field("Basis Amount - District", 1855,14));
        fields.add(new Field("Tax Rate - Country", 1869,7));
        fields.add(new Field("Tax Rate - Territory", 1876,7));
        fields.add(new Field("Tax Rate - State/Province", 1883,7));
        fields.add(new Field("Tax Rate - County", 1890,7));
        fields.add(new Field("Tax Rate - City", 1897,7));
        fields.add(new Field("Tax Rate - Sec State/Province", 1904,7));
        fields.add(new Field("Tax Rate - Sec County", 1911,7));
        fields.add(new Field("Tax Rate - Sec City", 1918,7));
        fields.add(new Field("Tax Rate - District", 1925,7));
        fields.add(new Field("Calculated Tax Rate - Country", 1932,7));
        fields.add(new Field("Calculated Tax Rate - Territory", 1939,7));
        fields.add(new Field("Calculated Tax Rate - Province", 1946,7));
        fields.add(new Field("Calculated Tax Rate - County", 1953,7));
        fields.add(new Field("Calculated Tax Rate - City", 1960,7));
        fields.add(new Field("Report Indicator", 1967,6));
        // Five 3-character precision factors from 1973; the last ends at 1985 + 3 = 1988.
        fields.add(new Field("Calc Tax Amount Precision Factor - Country", 1973,3));
        fields.add(new Field("Calc Tax Amount Precision Factor - Territory", 1976,3));
        fields.add(new Field("Calc Tax Amount Precision Factor - Province", 1979,3));
        fields.add(new Field("Calc Tax Amount Precision Factor - County", 1982,3));
        fields.add(new Field("Calc Tax Amount Precision Factor - City", 1985,3));
    }    
    
    /**
     * Prints the groups of fields that a request needs for the mode held in Taxsel Parm. Each
     * field goes through showField, so filled ones carry the arrow. It relies on the names of the
     * 2652-character input layout, which after readParameterFile are whatever names the parameter
     * file held. The three mode checks are separate if statements, but a single value can match
     * only one of them.
     */
    private void showRequiredFields() {
        Field field = null;
        
        System.out.println("");
        System.out.println("Required Fields:");
        System.out.println("");
        
        // getFieldValue returns the raw one-character value, or null when no field has this name.
        // "1".equals(null) is false, so with a layout lacking Taxsel Parm nothing but the heading
        // prints.
        if ("1".equals(getFieldValue("Taxsel Parm"))) {
            
            System.out.println("The following information is required for determining jurisdiction."
                    + " (Taxsel Parm field"
                    + "contains a 1.)");
            System.out.println("");
            // Mode 1 lists four location groups: POA, origin, ship-from and ship-to. Each field is
            // fetched by exact name and then printed.
            System.out.println("• Point-of-Order Acceptance (POA)");
            // getField returns null for a name missing from the list, and showField would then
            // throw NullPointerException on field.getField(). Every name in this method must
            // therefore match an entry in the loaded layout.
            field = getField("POA Country Code");
            showField(field);
            field = getField("POA Territory Code");
            showField(field);
            field = getField("POA State/Province");
            showField(field);
            field = getField("POA County Name");
            showField(field);
            field = getField("POA County Code");
            showField(field);
            field = getField("POA City Name");
            showField(field);
            field = getField("POA Postal Code");
            showField(field);
            field = getField("POA ZIP Code Extension");
            showField(field);
            field = getField("POA Geo Code");
            showField(field);
            
            System.out.println("");
            System.out.println("• Point-of-Order Origin (POO)");
            field = getField("Origin Country Code");
            showField(field);
            field = getField("Origin Territory Code");
            showField(field);
            field = getField("Origin State/Province");
            showField(field);
            field = getField("Origin County Name");
            showField(field);
            field = getField("Origin County Code");
            showField(field);
            field = getField("Origin City Name");
            showField(field);
            field = getField("Origin Postal Code");
            showField(field);
            field = getField("Origin ZIP Code Extension");
            showField(field);
            field = getField("Origin Geo Code");
            showField(field);

            System.out.println("");
            System.out.println("• Ship-From Location (including Ship-From Country Code)");
            field = getField("Ship-From Country Code");
            showField(field);
            field = getField("Ship-From Territory Code");
            showField(field);
            field = getField("Ship-From State Province");
            showField(field);
            field = getField("Ship-From County Name");
            showField(field);
            field = getField("Ship-From County Code");
            showField(field);
            field = getField("Ship-From City Name");
            showField(field);
            field = getField("Ship-From Postal Code");
            showField(field);
            field = getField("Ship-From ZIP Code Extension");
            showField(field);
            field = getField("Ship-From Geo Code");
            showField(field);
            
            System.out.println("");
            // The ship-to group covers both the primary destination block and the secondary
            // destination block.
            System.out.println("• Ship-To Location (Destination, including Ship-To Country Code)");
            field = getField("Destination Country Code");
            showField(field);
            field = getField("Destination Territory Code");
            showField(field);
            field = getField("Destination State Province");
            showField(field);
            field = getField("Destination County Name");
            showField(field);
            field = getField("Destination County Code");
            showField(field);
            field = getField("Destination City Name");
            showField(field);
            field = getField("Destination Postal Code");
            showField(field);
            field = getField("Destination ZIP Code Extension");
            showField(field);
            field = getField("Destination Geo Code");
            showField(field);
            field = getField("Destination Geo Code");
            showField(field);
            field = getField("Destination Sec State Province");
            showField(field);
            field = getField("Destination Sec County Code");
            showField(field);
            field = getField("Destination Sec County Name");
            showField(field);
            field = getField("Destination Sec City");
            showField(field);
            field = getField("Destination Sec Postal Code");
            showField(field);
            field = getField("Destination Sec ZIP Code Extension");
            showField(field);
            field = getField("Destination Sec Geo Code");
            showField(field);
            
        }
        
        // Mode 2 or a blank mode: a space in the one-character field takes this branch too. A
        // blank mode is therefore treated like 2 and lists the company, the destination state, the
        // postal code with its extension and the line item amount.
        if ("2".equals(getFieldValue("Taxsel Parm")) || " ".equals(getFieldValue("Taxsel Parm"))) {
            
            System.out.println("The following information is required for calculating taxes."
                    + " (Taxsel Parm field"
                    + " contains a 2 or space.)");
            System.out.println("• Company ID");
            field = getField("Company ID");
            showField(field);
            System.out.println("• Destination State Code");
            field = getField("Destination State Province");
            showField(field);
            System.out.println("• Destination ZIP Code");
            field = getField("Destination Postal Code");
            showField(field);
            field = getField("Destination ZIP Code Extension");
            showField(field);
            System.out.println("• An amount (gross or tax)");
            field = getField("Line Item Amount");
            showField(field);
        }
        
        // Mode 3 lists the same four location groups as mode 1, followed by the amount that mode 2
        // lists.
        if ("3".equals(getFieldValue("Taxsel Parm"))) {
            
            System.out.println("The following information is required to determine jurisdiction and "
                    + "calculate taxes at the same time. (Taxsel Parm field"
                    + " contains a 3.)");
                                
            System.out.println("");
            System.out.println("• Point-of-Order Acceptance (POA)");
            field = getField("POA Country Code");
            showField(field);
            field = getField("POA Territory Code");
            showField(field);
            field = getField("POA State/Province");
            showField(field);
            field = getField("POA County Name");
            showField(field);
            field = getField("POA County Code");
            showField(field);
            field = getField("POA City Name");
            showField(field);
            field = getField("POA Postal Code");
            showField(field);
            field = getField("POA ZIP Code Extension");
            showField(field);
            field = getField("POA Geo Code");
            showField(field);
            
            System.out.println("");
            System.out.println("• Point-of-Order Origin (POO)");
            field = getField("Origin Country Code");
            showField(field);
            field = getField("Origin Territory Code");
            showField(field);
            field = getField("Origin State/Province");
            showField(field);
            field = getField("Origin County Name");
            showField(field);
            field = getField("Origin County Code");
            showField(field);
            field = getField("Origin City Name");
            showField(field);
            field = getField("Origin Postal Code");
            showField(field);
            field = getField("Origin ZIP Code Extension");
            showField(field);
            field = getField("Origin Geo Code");
            showField(field);

            System.out.println("");
            System.out.println("• Ship-From Location (including Ship-From Country Code)");
            field = getField("Ship-From Country Code");
            showField(field);
            field = getField("Ship-From Territory Code");
            showField(field);
            field = getField("Ship-From State Province");
            showField(field);
            field = getField("Ship-From County Name");
            showField(field);
            field = getField("Ship-From County Code");
            showField(field);
            field = getField("Ship-From City Name");
            showField(field);
            field = getField("Ship-From Postal Code");
            showField(field);
            field = getField("Ship-From ZIP Code Extension");
            showField(field);
            field = getField("Ship-From Geo Code");
            showField(field);
            
            System.out.println("");
            System.out.println("• Ship-To Location (Destination, including Ship-To Country Code)");
            field = getField("Destination Country Code");
            showField(field);
            field = getField("Destination Territory Code");
            showField(field);
            field = getField("Destination State Province");
            showField(field);
            field = getField("Destination County Name");
            showField(field);
            field = getField("Destination County Code");
            showField(field);
            field = getField("Destination City Name");
            showField(field);
            field = getField("Destination Postal Code");
            showField(field);
            field = getField("Destination ZIP Code Extension");
            showField(field);
            field = getField("Destination Geo Code");
            showField(field);
            field = getField("Destination Geo Code");
            showField(field);
            field = getField("Destination Sec State Province");
            showField(field);
            field = getField("Destination Sec County Code");
            showField(field);
            field = getField("Destination Sec County Name");
            showField(field);
            field = getField("Destination Sec City");
            showField(field);
            field = getField("Destination Sec Postal Code");
            showField(field);
            field = getField("Destination Sec ZIP Code Extension");
            showField(field);
            field = getField("Destination Sec Geo Code");
            showField(field);
            
            System.out.println("");
            System.out.println("• An amount (gross or tax)");
            field = getField("Line Item Amount");
            showField(field);

        }
                
    }

    /**
     * Copies each field's slice of the record into that field's value, walking the list in order.
     * The slice runs from position up to, but not including, position + length, so each value is
     * exactly length characters long, padding included. StringBuffer.substring throws
     * StringIndexOutOfBoundsException when the record ends before a field does; earlier fields are
     * then filled and later ones untouched.
     */
    private void getFields(StringBuffer buffer) {

        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);

            // For Taxsel Parm, position 1193 and length 1 give substring(1193, 1194), the single
            // character at index 1193. A field at 2 with length 5 gives substring(2, 7).
            String value = buffer.substring(
                    field.getPosition(),
                    field.getPosition() + field.getLength());

            field.setValue(value);

        }
    }

    /**
     * Prints every field in list order through showField, one per line, so the blank and filled
     * values of the whole record appear together.
     */
    private void showFields() {        

        for (int i = 0; i < fields.size(); i++) {
            
            Field field = (Field) fields.get(i);
            
            showField(field);
            
        }

    }
    
    /**
     * Prints one field as name[value] and ends the line. The brackets make padding visible: a
     * value of three spaces prints as [   ].
     */
    private void showField(Field field) {
        
        // Example: Taxsel Parm holding 1 prints Taxsel Parm[1] followed by the arrow, since "1" is
        // not blank. Holding a space, it prints Taxsel Parm[ ] and just ends the line.
        Out.print(field.getField() + "[" + field.getValue() + "]");

        // Non-blank values are flagged with an arrow
        if (!field.getValue().trim().equals("")) {
            Out.println("         <---------------------------------------");
        } else {
            Out.println("");
        }

    }

    /**
     * Linear search by exact, case-sensitive name that returns the value of the first matching
     * field. For a repeated name such as Reserved, only the earliest entry is ever reached. The
     * cost grows with the list, and showRequiredFields calls this once per mode check.
     */
    private String getFieldValue(String fieldName) {

        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);

            if (field.getField().equals(fieldName)) {
                return field.getValue();
            }

        }

        // null means no field has this name. Callers compare with "1".equals(...), so null gives
        // no match rather than an exception.
        return null;
    }

    /**
     * Uses the same first-match search as getFieldValue but returns the Field itself, so callers
     * can print its name and value together.
     */
    private Field getField(String fieldName) {

        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);

            if (field.getField().equals(fieldName)) {
                return field;
            }

        }

        // Returns null for an unknown name; showField does not check for it.
        return null;
    }
    
    /**
     * Checks that the list covers the record with no gaps or overlaps, keeping a running end
     * position and comparing each field's start with it. For the 136-character layout the running
     * value goes 0, 2, 7, 33, 39, 65, 68 and on to 136. An empty list passes with nothing checked.
     */
    private void validate() {
        // Running end of the fields checked so far. It starts at 0 because the first field must
        // begin at the record's first character.
        int position = 0;
        
        // Each field must start exactly where the previous one ends
        for (int i=0; i<fields.size(); i++) {               
            
            Field field = (Field) fields.get(i);
            
            // A field starting before the running end overlaps its predecessor, and one starting
            // after it leaves a gap; both cases are reported by the field's name.
            if (position != field.getPosition()) {
                Err.println("Error on " + field.getField());
                // System.exit(1) ends the whole JVM with status 1, so no later step of fullTest
                // runs and nothing returns to the caller.
                System.exit(1);
            } else {
                position += field.getLength();
            }
            
        }
        
    }

    /**
     * Saves each field as one text line so the values can be edited by hand and read back by
     * readParameterFile, which expects exactly this format. Lines end in CR LF and follow list
     * order.
     */
    private void writeParameterFile( String fileName ) {
        StringBuffer content = new StringBuffer();
        
        for (int i=0; i<fields.size(); i++) {               
            
            Field field = (Field) fields.get(i);
            
            // Example: Taxsel Parm with value 1, position 1193 and length 1 becomes Taxsel
            // Parm[1]<1193>(1). The value is written unquoted, so it may itself contain brackets
            // or parentheses.
            content.append(
                field.getField() +
                "[" + field.getValue() + "]" +
                "<" + field.getPosition() + ">" +
                "(" + field.getLength() + ")" +
                "\r\n"
                );
            
            
        }
        
        FileSupport.writeTextFile(fileName, content.toString() );
    }
    
    /**
     * Rebuilds the field list from a file written by writeParameterFile, creating one Field per
     * line from the name, value, position and length in the text. The new list replaces the old
     * one only after every line is parsed, so a line that fails to parse throws and leaves the
     * current list in place.
     */
    private void readParameterFile( String fileName ) {
        
        String[] content = FileSupport.readAllLines(fileName);
        
        java.util.ArrayList newFields = new java.util.ArrayList();
        
        // Each line has the form name[value]<position>(length); the value may hold
        // any of these characters, so the delimiters after it are the last ones
        for ( int i=0; i<content.length; i++ ) {

            // The name ends at the first '[', so a name must not contain one; all the other
            // delimiters are searched from the right.
            int indexStartField = content[i].indexOf('[');
            int indexEndField = content[i].lastIndexOf(']');
        
            int indexStartFieldPosition = content[i].lastIndexOf('<');
            int indexEndFieldPosition = content[i].lastIndexOf('>');
            
            int indexStartFieldSize = content[i].lastIndexOf('(');
            int indexEndFieldSize = content[i].lastIndexOf(')');
            
            // Worked example for Taxsel Parm[1]<1193>(1): '[' at 11 gives the name Taxsel Parm,
            // ']' at 13 gives the value 1, '<' at 14 and '>' at 19 give 1193, and '(' at 20 and
            // ')' at 22 give 1.
            String name = content[i].substring(0, indexStartField);
            // A line without '[' makes indexOf return -1, and substring(0, -1) in the line above
            // then throws StringIndexOutOfBoundsException.
            String value = content[i].substring(indexStartField+1, indexEndField);
            String position = content[i].substring(indexStartFieldPosition+1, indexEndFieldPosition);
            String size = content[i].substring(indexStartFieldSize+1, indexEndFieldSize);
            
            // Position and length go through Integer.parseInt, which throws NumberFormatException
            // for text that is not a plain decimal integer, such as 1193 with a space added beside
            // it. The value is not checked against the length, so an edited value may be longer or
            // shorter than its slot.
            Field field = new Field(new String(name), 
                            Integer.parseInt(position),
                            Integer.parseInt(size));
            
            field.setValue(new String(value));
            
            newFields.add( field );
                    
        }
        
        // The list is swapped as a whole. Later steps see fields in file order, with whatever
        // names, positions and lengths the file holds, and nothing here runs validate again.
        this.fields = newFields;
        
    }
    
    /**
     * Joins all values in list order with nothing between them and writes the result as one text
     * file. While the values are still those sliced by getFields, the output rebuilds the part of
     * the record the layout covers, which for the input layout is its first 2652 characters.
     */
    private void generateString( String fileName ) {
        StringBuffer output = new StringBuffer();
        
        for (int i=0; i<fields.size(); i++) {
            Field field = (Field) fields.get(i);
            
            // Example: the values AB, 12345 and a single space join to AB12345 followed by a
            // space. A value edited one character short shifts every later field left by one.
            output.append(field.getValue());           
        }
        
        FileSupport.writeTextFile(fileName, output.toString() );
    }

    /**
     * Runs the whole process once for the 2652-character input layout. The layout must be loaded
     * before the path is built from fileName and before getFields slices the record. The parameter
     * file must be written before it is read back. generateString and showRequiredFields then work
     * on the reloaded list, so they see the values parsed back from the file rather than the ones
     * sliced from the record.
     */
    private void fullTest() {

        StringBuffer buffer = null;
        validate();       
        
        // Sets fileName to apo.in and appends the input layout to the list.
        loadTaxwareInputFormat();
        
        // Builds C:/apo.in from DIRECTORY and fileName and reads the whole file into a
        // StringBuffer.
        buffer = FileSupport.readTextFile(new StringBuffer(DIRECTORY).append(fileName).toString());
        
        // Fills each field's value; a record shorter than 2652 characters makes this call throw.
        getFields(buffer);
        
        showFields();
        
        // Writes one name[value]<position>(length) line per field, then the next call reads the
        // same file straight back and replaces the list with the parsed copy.
        writeParameterFile("c:/parameters.txt");
        
        readParameterFile( "c:/parameters.txt" );
        
        // Rejoins the reloaded values into one string file.
        generateString( "c:/targetString.txt" );
        
        // Lists the fields required by the mode found in Taxsel Parm, using the reloaded list.
        showRequiredFields();
    }

    /**
     * Entry point. Command-line arguments are ignored, and a new instance starts with an empty
     * list, so fullTest does all the loading itself.
     */
    public static void main(String[] args) {
        StringConcatenation input = new StringConcatenation();
        input.fullTest();
        
    }
    
}
