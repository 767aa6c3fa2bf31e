/*
 * Writes a CSV file using a template. execute creates the fixed directory D:/csv/writer if it is
 * missing, then writes every row from getCsvContent, UTF-8 encoded, to the file named by
 * getCsvFileName. It returns that file's full path, or an empty string if any step threw.
 */
package com.selrovel.csv;

import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

public abstract class CsvFileWriter<T> {

    public String execute() {

        String path = "D:/csv/writer" + File.separator;

        String csvFile = "";

        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The name is appended as given, with no extension added: for "test" the path is
            // "D:/csv/writer" + File.separator + "test".
            csvFile = path + getCsvFileName();
            OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(csvFile),"UTF-8");
            CSVWriter writer = new CSVWriter(osw);


            List<String[]> list = getCsvContent();

            writer.writeAll(list);
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
            csvFile = "";
        }
        return csvFile;
    }

    /**
     * 将要写入的数据格式化
     */
    abstract List<String[]> getCsvContent();

    /**
     * 获取写入的CSV文件名称
     */
    abstract String getCsvFileName();


}
