package gyw.matrix.basicMatrix;

import java.util.List;

/**
 * 矩阵的基本接口，行号从1开始
 *
 * @param <T> 元素类型
 */
public interface Matrix<T> {

    /**
     * 获取行数
     *
     * @return 行数，新建或清空后为0
     */
    int getRowSize();

    /**
     * 获取某一行的元素
     *
     * @param row 行号，从1开始
     * @return 该行的元素
     */
    List<T> getRowElements(int row);

    /**
     * 设置某一行的元素
     *
     * @param row      行号，从1开始
     * @param elements 该行的新元素
     */
    void setRowElements(int row, List<T> elements);

    /**
     * 在末尾添加一行
     *
     * @param elements 新行的元素
     */
    void appendRow(List<T> elements);

    /**
     * 设置矩阵大小，每个元素为type的新实例
     *
     * @param rows 行数
     * @param cols 列数
     * @param type 元素的类
     * @throws InstantiationException 无法创建type的实例
     * @throws IllegalAccessException 无法访问type的构造方法
     */
    void assignSize(int rows, int cols, Class<T> type) throws InstantiationException, IllegalAccessException;

    /**
     * 删去所有行
     */
    void clear();
}
