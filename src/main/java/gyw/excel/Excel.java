package gyw.excel;

import gyw.matrix.basicMatrix.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * excel表格的基类，提供基本功能（已集成apache poi库的读取表格功能）
 * 如需自定义poi之外的读取方法请继承该类并实现其抽象方法readContent
 */
public abstract class Excel {
    protected String excelFilePath;
    protected Matrix<String> table = null;
    protected Workbook xls = null;

    public Excel(String excelFilePath) throws IOException {
        this.excelFilePath = excelFilePath;

        // 读取表格信息，目前只用到了poi库，如有需要可以自定义读取方法
        init();
    }

    // 实现的Workbook读取方法
    private void init() throws IOException {
        // The workbook is opened only once. The stream is closed as soon as the workbook has been
        // built from it.
        if (xls == null) {
            try (FileInputStream fis = new FileInputStream(new File(excelFilePath))) {
                // Any path not ending in xls, such as data.xlsx, is read as the XML format.
                if (excelFilePath.endsWith("xls")) {
                    // 2003 Excel文件类型
                    xls = new HSSFWorkbook(fis);
                } else {
                    // 2007 Excel文件类型
                    xls = new XSSFWorkbook(fis);
                }
            }
        }
    }


    /**
     * 删去所有内容
     * 注意，删除后无法读取原文件
     */
    public void clear(){
        // The loaded workbook is kept; only the path and the table's contents are dropped.
        excelFilePath = null;
        if(table != null)
            table.clear();
    }

    /**
     * 实际读表格内容方法，需要子类自定义读取方法时需要对应修改
     *
     * @param sheetIndex 当前Excel的sheet的index
     * @throws IOException 罕见，读取excel文件时的异常
     */
    protected abstract void readContent(int sheetIndex) throws IOException;

    /**
     * 读取指定sheet的内容（index从0开始）
     * 读取结果在table中存储，若读取失败，table返回值为null
     *
     * @param sheetIndex paraments index
     * @throws IOException 罕见，读取excel文件时的异常
     */
    public void readContentBySheetIndex(int sheetIndex) throws IOException {
        // Each read replaces table with a new matrix, so an earlier sheet's content is not kept.
        readContent(sheetIndex);
    }

    /**
     * 读取指定sheet的内容（工作表名）
     * 读取结果在table中存储，若读取失败，table返回值为null
     *
     * @param sheetName 工作表名
     * @throws IOException 罕见，读取excel文件时的异常
     */
    public void readContentBySheetName(String sheetName) throws IOException {
        // An unknown name yields -1 from getSheetIndex: the read fails and table becomes null.
        int index = xls.getSheetIndex(sheetName);
        if (index == -1) {
            table = null;
            return;
        }
        readContent(index);
    }

    /**
     * 获取读取的表格内容
     *
     * @return table 储存读取的excel表格内容，不存在时返回null
     */
    public Matrix<String> getContent() {
        return table;
    }

    /**
     * getSheetNameAtIndex.
     *
     * @param i paraments
     * @return Name
     */
    public String getSheetNameAtIndex(int i) {
        return xls.getSheetName(i);
    }

    /**
     * 获取工作表数量
     *
     * @return sheet 的数量
     */
    public int getNumberOfSheets() {
        return xls.getNumberOfSheets();
    }

    /**
     * 获取某个工作表的编号
     *
     * @param sheetName 工作表名
     * @return 编号，从0开始，找不到就返回-1
     */
    public int getSheetIndexByName(String sheetName) {
        // Any exception from the lookup is reported as -1, the same value as a missing name.
        try {
            return xls.getSheetIndex(sheetName);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * getExcelFilePath.
     *
     * @return Path
     */
    public String getExcelFilePath() {
        return excelFilePath;
    }
}
