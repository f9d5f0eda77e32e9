/*
 * Part of the stand-in for the app's server (see StubServer): the in-memory records, loaded from the
 * seed file and changed by the app's calls. Records are Gson JsonObjects whose keys are the answers'
 * keys; media are kept as names under files/ ("red.png", "upload/900003-a.jpg"), made absolute in
 * the answers. Tests read the lists to check what the server holds.
 */
package com.jaldaria.pahx.police.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    /** The police officers who log in (UserID, LoginName, LoginPWD, Building_PoliceID, InstitutionID, ...). */
    public final List<JsonObject> police;
    /** Registered users of the public app (UserID, Username, Telphone, ID_Card, ...). */
    public final List<JsonObject> appUsers;
    /** Messengers (username, ID_Card, infoassistantType, lables [ids], createUserid, ...). */
    public final List<JsonObject> messengers;
    /** Communities (SID, SNAME, USER_ID of the owner). */
    public final List<JsonObject> communities;
    /** Community members (SPID, SID, USER_ID, SPTYPE "0" owner / "1" member / "2" admin, STATUS "1" in / "0" removed). */
    public final List<JsonObject> members;
    /** Community posts (MID, SID, CREATE_USERID, MTXT, CREATE_TIME, imageList [names]). */
    public final List<JsonObject> posts;
    /** Collected infos (Info_ID, Info_Status, Info_Type_Parent, imageList, vedioPath, voicePath, Back_Text, ...). */
    public final List<JsonObject> infos;
    /** Home items (id, typeId, type, thiefType, title, content, htmlUrl, imageList, ...). */
    public final List<JsonObject> homeItems;
    /** Phone book rows (NAME, Tel_Num). */
    public final List<JsonObject> phoneBook;
    /** Police tasks (Task_ID, Task_Title, Create_UserID, imageList [names], ...). */
    public final List<JsonObject> tasks;
    /** Comments (ID, Infomation_ID, User_ID, Comment_Content, Create_Date). */
    public final List<JsonObject> comments;
    /** Info type id to name. */
    public final JsonObject infoTypes;
    /** The version record of queryVersion.do. */
    public final JsonObject version;
    /** Served files by their name under files/: the seed's media and the uploads. */
    public final Map<String, Media> files = new ConcurrentHashMap<>();

    private long nextId = 900001;

    Store(Path seedPath) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(seedPath, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        police = list(seed, "police");
        appUsers = list(seed, "appUsers");
        messengers = list(seed, "messengers");
        communities = list(seed, "communities");
        members = list(seed, "members");
        posts = list(seed, "posts");
        infos = list(seed, "infos");
        homeItems = list(seed, "homeItems");
        phoneBook = list(seed, "phoneBook");
        tasks = list(seed, "tasks");
        comments = list(seed, "comments");
        infoTypes = seed.getAsJsonObject("infoTypes");
        version = seed.getAsJsonObject("version");
        for (Map.Entry<String, JsonElement> media : seed.getAsJsonObject("media").entrySet()) {
            files.put(media.getKey(), Media.make(media.getKey(), media.getValue().getAsString()));
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray array = seed.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement row : array) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Keeps an upload and answers its name under files/. */
    String saveUpload(Params.Part part) {
        String clean = part.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "upload/" + newId() + "-" + (clean.isEmpty() ? "file" : clean);
        String type = part.contentType == null || part.contentType.startsWith("application/octet-stream")
                ? Media.typeOf(clean) : part.contentType;
        files.put(name, new Media(part.data, type));
        return name;
    }

    /** The first row whose key holds value, or null. */
    public static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) {
            if (value != null && value.equals(str(row, key))) {
                return row;
            }
        }
        return null;
    }

    /** The string value of key, or null when missing or JSON null. */
    public static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public JsonObject info(String infoId) {
        return find(infos, "Info_ID", infoId);
    }

    public JsonObject task(String taskId) {
        return find(tasks, "Task_ID", taskId);
    }

    public JsonObject member(String spId) {
        return find(members, "SPID", spId);
    }

    public JsonObject community(String sId) {
        return find(communities, "SID", sId);
    }

    public JsonObject messengerByIdCard(String idCard) {
        return find(messengers, "ID_Card", idCard);
    }

    /** A police officer or an app user by UserID. */
    public JsonObject user(String userId) {
        JsonObject user = find(police, "UserID", userId);
        return user != null ? user : find(appUsers, "UserID", userId);
    }

    /** The officer that the app names by UserID or by Building_PoliceID, or null. */
    JsonObject officer(String id) {
        JsonObject officer = find(police, "UserID", id);
        return officer != null ? officer : find(police, "Building_PoliceID", id);
    }

    /** Whether a record's owner id (a UserID or a Building_PoliceID) is that officer. */
    static boolean ownedBy(String ownerId, JsonObject officer) {
        return officer != null && ownerId != null
                && (ownerId.equals(str(officer, "UserID")) || ownerId.equals(str(officer, "Building_PoliceID")));
    }
}
