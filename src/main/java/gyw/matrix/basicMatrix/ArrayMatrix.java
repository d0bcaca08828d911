/*
 * Stores rows as an array of Object arrays, starting with none; rows may differ in length. Each
 * appendRow copies the outer array into one a slot longer, so n appends make n copies.
 */
package gyw.matrix.basicMatrix;

import java.util.Arrays;
import java.util.List;

/**
 * 以二维数组存储元素的矩阵
 *
 * @param <T> 元素类型
 */
public class ArrayMatrix<T> implements Matrix<T> {
    private Object[][] elements = new Object[0][];

    public int getRowSize() {
        return elements.length;
    }

    @SuppressWarnings("unchecked")
    public List<T> getRowElements(int row) {
        // Row 1 maps to index 0. Arrays.asList gives a fixed-size view backed by the stored row
        // array, so set calls on the returned list change the matrix.
        return (List<T>) Arrays.asList(elements[row - 1]);
    }

    public void setRowElements(int row, List<T> rowElements) {
        elements[row - 1] = rowElements.toArray();
    }

    public void appendRow(List<T> rowElements) {
        elements = Arrays.copyOf(elements, elements.length + 1);
        elements[elements.length - 1] = rowElements.toArray();
    }

    @SuppressWarnings("deprecation")
    public void assignSize(int rows, int cols, Class<T> type) throws InstantiationException, IllegalAccessException {
        // Replaces every existing row, and each cell gets its own new instance of type.
        elements = new Object[rows][cols];
        for (Object[] row : elements) {
            for (int j = 0; j < cols; j++) {
                row[j] = type.newInstance();
            }
        }
    }

    public void clear() {
        elements = new Object[0][];
    }
}
