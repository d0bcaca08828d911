/*
 * Prints every sheet of the workbook named by the first argument, row by row, then saves the first
 * sheet's content to the path in the second argument.
 */
import gyw.excel.ArrayMatrixBasedExcel;
import gyw.excel.Excel;
import gyw.excel.ExcelSaver;
import gyw.matrix.basicMatrix.Matrix;

/**
 * 示例：打印每个工作表的内容，并把第一个工作表另存为输出文件
 * 用法：ExcelExample 输入.xls(x) 输出.xls(x)
 */
public class ExcelExample {
    public static void main(String[] args) throws Exception {
        Excel excel = new ArrayMatrixBasedExcel(args[0]);
        Matrix<String> first = null;
        for (int i = 0; i < excel.getNumberOfSheets(); i++) {
            System.out.println("Sheet " + excel.getSheetNameAtIndex(i) + ":");
            excel.readContentBySheetIndex(i);
            Matrix<String> content = excel.getContent();
            // Matrix rows are numbered from 1, so the loop runs from 1 through getRowSize
            // inclusive.
            for (int row = 1; row <= content.getRowSize(); row++) {
                System.out.println("  " + content.getRowElements(row));
            }
            if (i == 0) {
                first = content;
            }
        }
        // If the workbook has no sheets, first is still null here.
        ExcelSaver.saveToExcel(first, args[1]);
        System.out.println("Saved the first sheet to " + args[1]);
    }
}
