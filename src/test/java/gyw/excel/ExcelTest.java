/*
 * Builds small workbooks with Apache POI in a temporary folder, which the rule creates fresh for
 * each test. It checks that both Excel implementations open .xls and .xlsx files, look up sheets
 * and read a sheet into a matrix with its gaps filled by empty strings. It also checks that a
 * ragged matrix can be saved and read back.
 */
package gyw.excel;

import gyw.matrix.basicMatrix.ArrayMatrix;
import gyw.matrix.basicMatrix.Matrix;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ExcelTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes a workbook with an empty sheet "blank" and a sheet "data" holding
     * row 0: "a", 1.5 (a number); row 1 missing; row 2: "c" in column 2.
     */
    private String workbook(String name) throws IOException {
        // Names ending in "xls" get the binary HSSF format; "book.xlsx" ends in "xlsx", so it gets
        // XSSF.
        Workbook wb = name.endsWith("xls") ? new HSSFWorkbook() : new XSSFWorkbook();
        wb.createSheet("blank");
        Sheet sheet = wb.createSheet("data");
        Row first = sheet.createRow(0);
        first.createCell(0).setCellValue("a");
        first.createCell(1).setCellValue(1.5);
        // POI row 1 is skipped and row 2 holds only column 2, so the sheet spans three rows and
        // three columns.
        sheet.createRow(2).createCell(2).setCellValue("c");
        String path = dir.getRoot() + "/" + name;
        try (FileOutputStream out = new FileOutputStream(path)) {
            wb.write(out);
        }
        return path;
    }

    private static void assertDataSheet(Matrix<String> content) {
        // The three matrix rows, numbered from 1, match POI rows 0 to 2. The missing row becomes
        // all empty strings, short rows are padded to width 3, and the number 1.5 reads as "1.5".
        assertEquals(3, content.getRowSize());
        assertEquals(Arrays.asList("a", "1.5", ""), content.getRowElements(1));
        assertEquals(Arrays.asList("", "", ""), content.getRowElements(2));
        assertEquals(Arrays.asList("", "", "c"), content.getRowElements(3));
    }

    @Test
    public void opensBothFormatsAndLooksUpSheets() throws IOException {
        for (String name : new String[] {"book.xls", "book.xlsx"}) {
            String path = workbook(name);
            Excel excel = new LinkedMatrixBasedExcel(path);
            // Sheet indexes start at 0, so "blank" is 0 and "data" is 1, and an unknown name gives
            // -1.
            assertEquals(2, excel.getNumberOfSheets());
            assertEquals("data", excel.getSheetNameAtIndex(1));
            assertEquals(1, excel.getSheetIndexByName("data"));
            assertEquals(-1, excel.getSheetIndexByName("none"));
            assertEquals(path, excel.getExcelFilePath());
        }
    }

    @Test(expected = IOException.class)
    public void missingFileThrows() throws IOException {
        // Only constructing the object is enough to fail, so the file is opened in the
        // constructor.
        new ArrayMatrixBasedExcel(dir.getRoot() + "/none.xlsx");
    }

    @Test
    public void readsSheetIntoArrayMatrix() throws IOException {
        Excel excel = new ArrayMatrixBasedExcel(workbook("book.xlsx"));
        excel.readContentBySheetIndex(1);
        assertDataSheet(excel.getContent());
    }

    @Test
    public void readsSheetIntoLinkedMatrix() throws IOException {
        Excel excel = new LinkedMatrixBasedExcel(workbook("book.xls"));
        excel.readContentBySheetIndex(1);
        assertDataSheet(excel.getContent());
    }

    @Test
    public void emptySheetLeavesNoRows() throws IOException {
        String path = workbook("book.xlsx");
        for (Excel excel : new Excel[] {new ArrayMatrixBasedExcel(path), new LinkedMatrixBasedExcel(path)}) {
            // Sheet 0 is "blank", which has no rows at all.
            excel.readContentBySheetIndex(0);
            assertEquals(0, excel.getContent().getRowSize());
        }
    }

    @Test
    public void readsSheetByName() throws IOException {
        Excel excel = new ArrayMatrixBasedExcel(workbook("book.xls"));
        excel.readContentBySheetName("data");
        assertDataSheet(excel.getContent());
        // An unknown name leaves the content null rather than keeping the data sheet read just
        // before.
        excel.readContentBySheetName("none");
        assertNull(excel.getContent());
    }

    @Test
    public void clearDropsPathAndContent() throws IOException {
        Excel excel = new LinkedMatrixBasedExcel(workbook("book.xlsx"));
        excel.readContentBySheetIndex(1);
        excel.clear();
        assertNull(excel.getExcelFilePath());
        // After clear the content is an empty matrix, not null as in the unknown-name case.
        assertEquals(0, excel.getContent().getRowSize());
    }

    @Test
    public void savesRowsOfDifferentLengthsInBothFormats() throws Exception {
        Matrix<Object> mat = new ArrayMatrix<>();
        // The rows have lengths 2 and 1 and mix a String with an Integer.
        mat.appendRow(Arrays.<Object>asList("x", 2));
        mat.appendRow(Arrays.<Object>asList("y"));
        for (String name : new String[] {"out.xls", "out.xlsx"}) {
            // newFile makes the file first, so saving overwrites it.
            String path = dir.newFile(name).getPath();
            ExcelSaver.saveToExcel(mat, path);
            try (FileInputStream in = new FileInputStream(path)) {
                Workbook wb = WorkbookFactory.create(in);
                // The saved format follows the output extension, by the same "xls" ending rule
                // used when building the test workbooks.
                assertEquals(name.endsWith("xls"), wb instanceof HSSFWorkbook);
                Sheet sheet = wb.getSheetAt(0);
                // getLastRowNum is zero-based, so 1 means two rows; getLastCellNum is one past the
                // last index, so 2 means cells 0 and 1.
                assertEquals(1, sheet.getLastRowNum());
                assertEquals(2, sheet.getRow(0).getLastCellNum());
                // getStringCellValue returns "2", so the Integer was written as text.
                assertEquals("2", sheet.getRow(0).getCell(1).getStringCellValue());
                // The shorter row keeps one cell and is not padded to the width of the first.
                assertEquals(1, sheet.getRow(1).getLastCellNum());
                assertEquals("y", sheet.getRow(1).getCell(0).getStringCellValue());
            }
        }
    }
}
