/*
 * Reads one sheet of the workbook opened by Excel into a LinkedMatrix of strings, appending one
 * list per sheet row. A first pass finds the widest row. A second pass builds each row to that
 * width, using empty strings for absent rows and cells, so every appended row has the same length.
 */
package gyw.excel;

import gyw.matrix.basicMatrix.LinkedMatrix;
import gyw.matrix.basicMatrix.Matrix;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * 基于链表的矩阵来存储excel文件的表格内容的类
 */
public class LinkedMatrixBasedExcel extends Excel {

    public LinkedMatrixBasedExcel(String excelFilePath) throws IOException {
        super(excelFilePath);
    }


    /**
     * 实际读表格内容方法，需要子类自定义读取方法时需要对应修改
     *
     * @param sheetIndex 当前Excel的sheet的index
     * @throws IOException 罕见，读取excel文件时的异常
     */
    protected void readContent(int sheetIndex) throws IOException {
        Sheet sheet = xls.getSheetAt(sheetIndex);
        table = new LinkedMatrix<>();

        int colSize = 0;
        for (int i = 0; i <= sheet.getLastRowNum(); i++) {
            Row row = sheet.getRow(i);
            if (row != null && row.getLastCellNum() > colSize) {
                colSize = row.getLastCellNum();
            }
        }
        // Returning here leaves table as the new empty matrix rather than null.
        if (colSize == 0) {
            // 全为空行，不设置表格内容
            return;
        }

        // 逐行读取内容
        List<String> tmpRowList;
        for (int i = 0; i <= sheet.getLastRowNum(); i++) {
            Row row = sheet.getRow(i);
            tmpRowList = new LinkedList<>();
            for (int j = 0; j < colSize; j++) {
                String cell;
                if (row == null || row.getCell(j) == null) {
                    cell = "";
                } else {
                    // Reading every cell as text keeps numeric cells from showing up in their
                    // double form.
                    row.getCell(j).setCellType(Cell.CELL_TYPE_STRING);
                    cell = row.getCell(j).toString();
                }
                tmpRowList.add(cell);
            }
            // Rows are appended in sheet order, blank rows included, so the matrix needs no size
            // set beforehand.
            table.appendRow(tmpRowList);
        }
    }
}
