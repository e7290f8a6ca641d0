/*
 * Handles two HTTP operations for the embedded server. One reports the local and remote socket
 * details of a request. The other serves a file from GRAPHICAL_MUTUAL_SOURCE and supports a single
 * byte range. For a range request, the slice is copied into a temporary file under
 * GRAPHICAL_EXECUTE_SOURCE and that file is returned; without a range, the whole file is returned.
 * A null return leaves the response without a body, with status 416 when the range is bad.
 */
package com.lanbera.cutedogbot.program.andserver.control;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.lorvinix.lib.utlis.Constant;
import com.lorvinix.lib.utlis.FileTricks;
import com.lorvinix.lib.utlis.JsonTricks;
import com.lorvinix.lib.utlis.MD5Utils;
import com.lorvinix.lib.utlis.StringUtils;
import com.yanzhenjie.andserver.framework.body.FileBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DownController {

    /**
     * Collects six address and port values keyed by their getter names, logs them as JSON and
     * returns the map for the framework to serialize.
     */
    Object getConnection(HttpRequest request){
        Map<String,Object> maps = new HashMap<>();
        //返回值就是远程LocalAddr对等地址
        maps.put("getLocalAddr",request.getLocalAddr());
        //返回与远程socket连接本地接口名称
        maps.put("getLocalName",request.getLocalName());
        //返回远程socket连接的本地端口
        maps.put("getLocalPort",request.getLocalPort());
        maps.put("getRemoteAddr",request.getRemoteAddr());
        maps.put("getRemoteHost",request.getRemoteHost());
        maps.put("getRemotePort",request.getRemotePort());
        XLog.e(JsonTricks.getSimpleString(maps));
        return maps;
    }

    public ResponseBody downloadFile(HttpRequest httpRequest,
                                     HttpResponse httpResponse,
                                     String fileName) throws IOException {

        // When this check on PROGRAM_PUBLISH_PATH equals an empty string, nothing is served and no
        // headers are set.
        if (StringUtils.isEmpty(Constant.PROGRAM_PUBLISH_PATH).equals("")){
            return null;
        }
        XLog.e(FileTricks.isFileExist(Constant.GRAPHICAL_MUTUAL_SOURCE+fileName)+"正确地址=="+Constant.GRAPHICAL_MUTUAL_SOURCE+fileName);
        File realFile = new File(Constant.GRAPHICAL_MUTUAL_SOURCE+fileName);
        // 只允许下载共享目录内的文件
        String baseDir = new File(Constant.GRAPHICAL_MUTUAL_SOURCE).getCanonicalPath();
        // Canonical paths resolve ".." and symbolic links, so a fileName like ../x that ends
        // outside the directory is refused. An empty fileName resolves to the directory itself and
        // also fails, because the separator is required after baseDir.
        if (!realFile.getCanonicalPath().startsWith(baseDir + File.separator)) {
            return null;
        }
        String md5String = MD5Utils.getFileMD5String(realFile);
        Log.e("ETag","md5String=="+md5String);
        // The ETag is the MD5 of the whole file, even when only a range is sent.
        httpResponse.addHeader("ETag",md5String);
        List<String> list = httpRequest.getHeaderNames();
        String headerName;
        for (int i = 0;i<list.size(); i++){
            headerName = list.get(i);
            Log.e("HEADER","headerName=="+headerName+"    header=="+httpRequest.getHeader(headerName));
        }

        httpResponse.setHeader("Content-Disposition", "attachment;filename=" + fileName);
        long entityLength = realFile.length();
        // 获取Range请求头
        String rangeStr = httpRequest.getHeader("Range");
        // 初始化变量
        long startPos = 0, endPos = entityLength;
        // 要restful返回的流
        FileBody fileBody = null;
        // endPos is exclusive throughout. For a 2000-byte file, bytes=-500 gives 1500..2000,
        // bytes=100- gives 100..2000 and bytes=0-99 gives 0..100. Content-Range then reports the
        // inclusive end, for example bytes 0-99/2000.
        if (!TextUtils.isEmpty(rangeStr) && rangeStr.startsWith("bytes=")) {
            String range = rangeStr.replaceAll("bytes=","");
            if (range.startsWith("-")) {
                // "bytes=-1024"这种形式的Range，代表请求后1024个字节
                startPos = range.length() > 1 ? Math.max(0, entityLength - Long.parseLong(range.substring(1))) : -1;
                endPos = entityLength;
            }else if (range.endsWith("-")) {
                // Bounds parsed with Integer.parseInt must fit in an int; a non-numeric or larger
                // value throws NumberFormatException out of this method.
                startPos = Integer.parseInt(new String(range.getBytes(), 0, range.length() - 1));
            }else {
                // A list such as 0-1,5-9 splits into three parts and so falls to the -1 case
                // below.
                String[] SE = range.split("-");
                if (SE.length == 2) {
                    // "bytes=1024-2048"这种形式的Range，代表请求第1024至2048之间的字节
                    startPos = Integer.parseInt(SE[0]);
                    endPos = Integer.parseInt(SE[1]) + 1;
                }else {
                    // 检测Range参数格式是否有问题，没有问题则不做处理直接交给下面逻辑处理
                    startPos = -1;
                    endPos = -1;
                }
            }
            // An empty file fails every range here, since startPos 0 is not below length 0. An end
            // past the file, such as bytes=0-2000 on 2000 bytes, is refused with 416 rather than
            // shortened.
            if (startPos < 0 || endPos < 0 || startPos >= entityLength || endPos > entityLength || startPos >= endPos) {
                // 当发现“Range:bytes=-”或开始字节位置超过结束字节位置时，返回416错误
                httpResponse.setStatus(416);
                return null;
            }
            httpResponse.setStatus(206);    // 返回206进行断点续传

            // 指定请求的字节范围，响应Content-Range头
            httpResponse.setHeader("Content-Range", String.format("bytes %d-%d/%d", startPos, endPos - 1, entityLength));
            Log.e("HEADER","startPos=="+startPos+"     endPos=="+endPos+"   entityLength=="+entityLength);
            // 根据指定的字节范围读取要返回的文件内容
            RandomAccessFile toUpdate = new RandomAccessFile(realFile, "r");
            File file = File.createTempFile("graphicsTmp", ".zip", new File(Constant.GRAPHICAL_EXECUTE_SOURCE));
            XLog.e("tempfile存在"+FileTricks.isFileExist(file.getAbsolutePath()));
            XLog.e("tempfile存在"+file);
            // createTempFile has already created the file; it is deleted and reopened in rw mode
            // so writing starts on an empty file.
            if (file.exists()){
                file.delete();
            }
            RandomAccessFile  tempfile = new RandomAccessFile(file,"rw");
            try {
                toUpdate.seek(startPos);
                long allNum = endPos - startPos;
                byte[] buffer = new byte[(int) Math.min(allNum, 8192L)];
                long remaining = allNum;
                //只写取到的内容到本地
                while (remaining > 0) {
                    int read = toUpdate.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                    // Stops early if the source ends before the range does, which leaves a shorter
                    // temporary file.
                    if (read < 0) {
                        break;
                    }
                    tempfile.write(buffer, 0, read);
                    remaining -= read;
                }
            } finally {
                toUpdate.close();
                tempfile.close();
            }

            fileBody = new FileBody(file);
        }else {
            // 如果没有Range这个请求头，直接返回整个文件的字节内容
            fileBody = new FileBody(realFile);
        }
        // Accept-Ranges响应头用于将支持的范围类型返回给客户端，我们只支持字节范围，因此这里固定返回"bytes"
        httpResponse.setHeader("Accept-Ranges", "bytes");

        // Both the 206 path and the full-file path reach here with Accept-Ranges set; the earlier
        // null returns do not carry it.
        return fileBody;
    }
}
