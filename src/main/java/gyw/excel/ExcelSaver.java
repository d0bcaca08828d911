/*
 * Writes a matrix into a new one-sheet workbook and saves it to a file, storing every element as a
 * string cell. The format follows the path: a name ending in xls gets the older binary format, and
 * any other name, such as one ending in xlsx, gets the XML-based one.
 */
package gyw.excel;

import gyw.matrix.basicMatrix.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 负责将矩阵保存在excel中的类
 *
 */
public class ExcelSaver {
    /**
     * 以矩阵为模板保存Excel表格文件
     *
     * @param mat            要输出的数据
     * @param targetFilePath 输出文件路径
     * @throws IOException 读写IO时的异常
     */
    public static <T> void saveToExcel(Matrix<T> mat, String targetFilePath) throws IOException {

        Workbook wb;
        if (targetFilePath.endsWith("xls")) {
            wb = new HSSFWorkbook();
        } else {
            wb = new XSSFWorkbook();
        }
        Sheet sheet = wb.createSheet();
        List<T> tmpRow = null;
        // 逐行录入内容
        for (int i = 0; i < mat.getRowSize(); i++) {
            Row row = sheet.createRow(i);
            // Matrix rows are read from index 1, so sheet row i takes matrix row i + 1; each row
            // is as wide as its own list.
            tmpRow = mat.getRowElements(i + 1);
            for (int j = 0; j < tmpRow.size(); j++) {
                Cell cell = row.createCell(j);
                cell.setCellValue(tmpRow.get(j).toString());
            }
        }
        // The stream is closed even if writing fails.
        try (OutputStream out = new FileOutputStream(targetFilePath)) {
            wb.write(out);
        }
    }
}
