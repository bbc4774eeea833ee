/*
 * Turns backend JSON responses into the app's data objects. Each method parses the text as a JSON
 * object, goes on only when "code" is 1, and reports success as a boolean while filling a target
 * supplied by the caller. A JSONException anywhere stops parsing, is logged and yields false, so
 * the target may be left partly filled. parseModelInfo fills one ModelInfo and parseMaterialList
 * appends MaterialItem entries. checkMaterialList only checks the shape and stores nothing.
 */
package com.evvonex.printer.util;

import com.evvonex.printer.data.MaterialItem;
import com.evvonex.printer.data.ModelInfo;
import com.evvonex.printer.data.ModelSummary;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelParser {

    /**
     * Every field is read with a throwing getter. A missing key or a wrong type, such as a text
     * "favorite_count", raises JSONException and returns false. Any fields already set on info
     * stay set.
     */
    public static boolean parseModelInfo(String responseStr, ModelInfo info) {
        boolean bOK;
        try {
            JSONObject responseJSON = new JSONObject(responseStr);
            if (responseJSON.getInt("code") == 1) {
                JSONObject data = responseJSON.getJSONObject("data");
                info.setID(data.getInt("id"));
                info.setName(data.getString("name"));
                info.setDescription(data.getString("description"));
                info.setFavCount(data.getInt("favorite_count"));
                info.setPraiseCount(data.getInt("praise_count"));
                info.setCreateTime(data.getString("create_time"));

                // Thumbnail, large-thumbnail and file entries are handed to info in array order.
                JSONArray thumbs = data.getJSONArray("thumb_list");
                for (int i = 0; i < thumbs.length(); i++) {
                    info.addThumbUrl(thumbs.getString(i));
                }

                JSONArray large_thumbs = data.getJSONArray("thumb_list_large");
                for (int i = 0; i < large_thumbs.length(); i++) {
                    info.addThumbLargeUrl(large_thumbs.getString(i));
                }

                JSONArray fileList = data.getJSONArray("file_list");
                for (int i = 0; i < fileList.length(); i++) {
                    JSONObject file = fileList.getJSONObject(i);
                    ModelInfo.FileInfo fileInfo = new ModelInfo.FileInfo();
                    fileInfo.id = file.getInt("id");
                    fileInfo.title = file.getString("title");
                    fileInfo.filename = file.getString("file");
                    fileInfo.downloadCount = file.getInt("download_count");
                    fileInfo.downloadUrl = file.getString("download_url");
                    fileInfo.res_id = file.getString("res_id");

                    info.addFileInfo(fileInfo);
                }

                // 可能喜欢列表
                JSONArray likeList = data.getJSONArray("like_list");
                // Keeps at most the first three entries, so a five-item like_list yields three
                // ModelSummary objects.
                for (int i = 0; i < likeList.length() && i < 3; i++) {
                    JSONObject item = likeList.getJSONObject(i);

                    ModelSummary modelItem = new ModelSummary();
                    modelItem.id = item.getInt("id");
                    modelItem.name = item.getString("name");
                    modelItem.thumb_url = item.getString("thumb_url");

                    info.addLikeList(modelItem);
                }

                // 创作者信息
                JSONObject authorItem = data.getJSONObject("author");
                // getString turns a JSON null into the text "null", and the next check uses that
                // to skip the author block. Otherwise designer_id is read again as an int.
                String designer_id = authorItem.getString("designer_id");
                if (authorItem != null && !designer_id.equals("null")) {
                    info.getAuthor().designerId = authorItem
                            .getInt("designer_id");
                    info.getAuthor().realName = authorItem.getString("real_name");
                    info.getAuthor().age = authorItem.getInt("age");
                    info.getAuthor().sex = authorItem.getInt("sex");
                    info.getAuthor().phone = authorItem.getString("phone");
                    info.getAuthor().qq = authorItem.getString("qq");
                    info.getAuthor().email = authorItem.getString("email");
                }

                bOK = true;
            } else bOK = false;
        } catch (JSONException e) {
            bOK = false;
            e.printStackTrace();
        }

        return bOK;
    }

    public static boolean parseMaterialList(String responseStr,
                                            List<MaterialItem> items) {

        boolean bOK;
        try {
            JSONObject responseJSON = new JSONObject(responseStr);
            if (responseJSON.getInt("code") == 1) {
                JSONArray arrayJSON = responseJSON.getJSONArray("data");
                // An empty data array returns false even when code is 1.
                if (arrayJSON.length() > 0) {

                    for (int i = 0; i < arrayJSON.length(); i++) {
                        JSONObject item = arrayJSON.getJSONObject(i);

                        MaterialItem materialItem = new MaterialItem();
                        materialItem.setID(item.getInt("id"));
                        materialItem.setName(item.getString("name"));
                        // The price fields arrive as strings and go through Float.parseFloat. A
                        // NumberFormatException from a non-numeric value is not a JSONException,
                        // so it is not caught here.
                        materialItem.setPrice(Float.parseFloat(item.getString("price")));
                        // parseBoolean is true only for "true", ignoring case. Values like "1" or
                        // "yes" give false.
                        materialItem.setIsActive(Boolean.parseBoolean(item
                                .getString("is_active")));
                        materialItem.setActiveName(item.getString("active_name"));
                        materialItem.setActivePrice(Float.parseFloat(item
                                .getString("active_price")));
                        materialItem.setStartPrice(Float.parseFloat(item
                                .getString("start_price")));
                        materialItem.setFeature(item.getString("feature"));

                        // Items are appended to the caller's list, and the list is not cleared
                        // first.
                        items.add(materialItem);
                    }

                    bOK = true;
                } else bOK = false;
            } else bOK = false;

        } catch (JSONException e) {
            bOK = false;
            e.printStackTrace();
        }

        return bOK;
    }

    /**
     * Applies the same code and non-empty checks as parseMaterialList, but leaves items untouched.
     * For example, data [{}] gives true, while data [1] gives false because getJSONObject throws.
     */
    public static boolean checkMaterialList(String responseStr,
                                            List<MaterialItem> items) {

        boolean bOK;
        try {
            JSONObject responseJSON = new JSONObject(responseStr);
            if (responseJSON.getInt("code") == 1) {
                JSONArray arrayJSON = responseJSON.getJSONArray("data");
                if (arrayJSON.length() > 0) {
                    // 每一项都必须是JSON对象
                    for (int i = 0; i < arrayJSON.length(); i++) {
                        arrayJSON.getJSONObject(i);
                    }
                    bOK = true;

                } else bOK = false;
            } else bOK = false;

        } catch (JSONException e) {
            bOK = false;
            e.printStackTrace();
        }

        return bOK;
    }

}
