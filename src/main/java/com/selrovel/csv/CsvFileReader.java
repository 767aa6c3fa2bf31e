/*
 * Reads a whole CSV file using a template. execute opens the path from getFileName as UTF-8,
 * passes each row's cells to readOneRow and collects the returned objects in file order.
 * Subclasses supply only those two steps.
 */
package com.selrovel.csv;

import com.opencsv.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取CSV文件，类似于抽象的模板类
 */
public abstract class CsvFileReader {

    /**
     * 模板方法，定义算法的骨架，具体步骤延时到子类中
     */
    public List<Object> execute() {
        // The same list is returned on success and on failure, so the caller gets the rows parsed
        // before an exception, or an empty list, but not null.
        List<Object> list = new ArrayList<>();
        try {
            File file = new File(getFileName()); // 读取的文件路径
            // 编码设置为UTF-8
            try (InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "UTF-8"); // new一个输入流管道
                 CSVReader reader = new CSVReader(isr)) {
            String[] allElements;
            //遍历每一行的数据
            while ((allElements = reader.readNext()) != null) {
                // If readOneRow throws on a bad row, the whole read stops at that row.
                Object o = readOneRow(allElements);
                list.add(o);
            }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 获取具体的CSV文件路径
     */
    protected abstract String getFileName();

    /**
     * 读取一行的数据
     */
    protected abstract Object readOneRow(String[] csvRow);

}
