/*
 * Keeps each row as a separate LinkedList inside a LinkedList of rows. Set and append copy the
 * caller's list, so its later changes don't reach the matrix.
 */
package gyw.matrix.basicMatrix;

import java.util.LinkedList;
import java.util.List;

/**
 * 以链表存储各行的矩阵
 *
 * @param <T> 元素类型
 */
public class LinkedMatrix<T> implements Matrix<T> {
    private final LinkedList<List<T>> rowList = new LinkedList<>();

    public int getRowSize() {
        return rowList.size();
    }

    public List<T> getRowElements(int row) {
        // Returns the stored row itself, so edits to it change the matrix; get walks the list, so
        // later rows take longer to reach.
        return rowList.get(row - 1);
    }

    public void setRowElements(int row, List<T> elements) {
        rowList.set(row - 1, new LinkedList<>(elements));
    }

    public void appendRow(List<T> elements) {
        rowList.add(new LinkedList<>(elements));
    }

    @SuppressWarnings("deprecation")
    public void assignSize(int rows, int cols, Class<T> type) throws InstantiationException, IllegalAccessException {
        // Clearing first makes the result exactly rows rows instead of adding them after the old
        // ones.
        clear();
        for (int i = 0; i < rows; i++) {
            List<T> row = new LinkedList<>();
            for (int j = 0; j < cols; j++) {
                row.add(type.newInstance());
            }
            rowList.add(row);
        }
    }

    public void clear() {
        rowList.clear();
    }
}
