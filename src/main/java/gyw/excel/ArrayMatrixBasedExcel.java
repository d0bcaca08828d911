/*
 * Reads one sheet of the workbook opened by Excel into an ArrayMatrix of strings, with one matrix
 * row per sheet row and as many columns as the widest row. A first pass over all rows finds that
 * width, and the matrix is sized once. A second pass then fills it row by row, putting empty
 * strings in place of absent rows and cells.
 */
package gyw.excel;

import gyw.matrix.basicMatrix.ArrayMatrix;
import gyw.matrix.basicMatrix.Matrix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * poi包的读取excel方法，表格的内容以ArrayMatrix的形式储存
 * 可以直接以二维数组的形式访问内容
 *
 */
public class ArrayMatrixBasedExcel extends Excel {

    public ArrayMatrixBasedExcel(String excelFilePath) throws IOException {
        super(excelFilePath);
    }

    protected void readContent(int sheetIndex) throws IOException {

        Sheet sheet = xls.getSheetAt(sheetIndex);
        table = new ArrayMatrix<>();

        int colSize = 0;
        // getLastCellNum is one past the last cell index, so a row with cells in A and C counts as
        // 3 wide; rows without cells never raise the width.
        for (int i = 0; i <= sheet.getLastRowNum(); i++) {
            Row row = sheet.getRow(i);
            if (row != null && row.getLastCellNum() > colSize) {
                colSize = row.getLastCellNum();
            }
        }
        // Returning here leaves table as the new empty matrix, not null.
        if (colSize == 0) {
            // 全为空行，不设置表格内容
            return;
        }

        try {
            // Sheet rows run from 0 to getLastRowNum, hence the +1; a failure here is only printed
            // and filling goes on.
            table.assignSize(sheet.getLastRowNum() + 1, colSize, String.class);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // 逐行读取内容
        List<String> tmpRowList;
        // Matrix rows are numbered from 1, the same scheme ExcelSaver reads back with
        // getRowElements(i + 1).
        int rowIndex = 1;
        for (int i = 0; i <= sheet.getLastRowNum(); i++) {
            Row row = sheet.getRow(i);
            tmpRowList = new ArrayList<>();
            for (int j = 0; j < colSize; j++) {
                String cell;
                if (row == null || row.getCell(j) == null) {
                    cell = "";
                } else {
                    // Forcing string type makes a numeric cell come out as its text rather than in
                    // double form.
                    row.getCell(j).setCellType(Cell.CELL_TYPE_STRING);
                    cell = row.getCell(j).toString();
                }
                tmpRowList.add(cell);
            }
            table.setRowElements(rowIndex++, tmpRowList);
        }
    }
}
