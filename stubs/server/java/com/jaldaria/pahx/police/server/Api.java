/*
 * Part of the stand-in for the app's server (see StubServer): the answer of each phoneApp/xxx.do
 * call, worked out from the Store and changing it. Param names and answer keys are those of the
 * app's callers and beans. Every answer carries resultCode ("200" done) and resultMsg.
 */
package com.jaldaria.pahx.police.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.jaldaria.pahx.police.server.Store.str;

final class Api {

    private final Store store;
    private final String baseUrl;

    Api(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** The answer of call ("doUserLogin" for doUserLogin.do), or null for an unknown call. */
    JsonObject answer(String call, Params p) {
        // Every call runs while holding the store's monitor, so two answers built here never read
        // or change the store's lists at the same time.
        synchronized (store) {
            switch (call) {
                case "doUserLogin": return login(p);
                case "queryHomePageInfo": return homeList(p);
                case "queryAppHomeInfoByInfoId": return homeDetail(p);
                case "queryPhoneBook": return phoneBook();
                case "queryWjmjInformation": return infoRecord(p);
                case "queryInfomationInfoById": return infoDetail(p);
                case "queryPoliceExaminePage": return examineList(p);
                case "doPoliceExamine": return examine(p);
                case "queryPoliceTask": return taskList(p);
                case "doPoliceTaskPublication": return publishTask(p);
                case "queryWjmjMessuser": return messengerList(p);
                case "queryUserInfoByIdCard": return userByIdCard(p);
                case "doPoliceAddUser": return addMessenger(p);
                case "doModifyPassword": return modifyPassword(p);
                case "queryPersonToComms": return personToCommunity(p);
                case "queryCommsMessage": return communityPosts(p);
                case "addCommsMessage": return addPost(p);
                case "queryCommsPerson": return communityMembers(p);
                case "doCommsPerson": return changeMember(p);
                case "queryCommsPersonSE": return searchPersons(p);
                case "insertCommsPerson": return addMember(p);
                case "updateSidName": return renameCommunity(p);
                case "doCommentOn": return addComment(p);
                case "queryCommentByPage": return commentList(p);
                case "queryVersion": return version();
                // An unknown call name gives null rather than an error answer, so building the
                // reply for it is left to the caller.
                default: return null;
            }
        }
    }

    // ---- login and users ----

    /** Params loginName, pwd. Refused with 701. */
    private JsonObject login(Params p) {
        // The officer is looked up by login name, and the sent pwd must equal the stored LoginPWD
        // exactly; an unknown name and a wrong password both give the same 701 answer.
        JsonObject officer = Store.find(store.police, "LoginName", p.get("loginName"));
        if (officer == null || !p.get("pwd").equals(str(officer, "LoginPWD"))) {
            return result("701", "用户名或密码错误");
        }
        // The answer is built from a deep copy, so removing LoginPWD here hides it from the app
        // without deleting it from the stored officer.
        JsonObject data = officer.deepCopy();
        data.remove("LoginPWD");
        // UserID is also given under the lower-case key userid, next to the officer's own fields.
        data.addProperty("userid", str(officer, "UserID"));
        JsonObject answer = result("200", "登录成功");
        answer.add("resultData", data);
        return answer;
    }

    /** 704 when pwd is not the officer's password. */
    private JsonObject modifyPassword(Params p) {
        // The officer is looked up by UserID, not by login name as in login.
        JsonObject officer = Store.find(store.police, "UserID", p.get("userId"));
        if (officer == null) {
            return result("500", "用户不存在");
        }
        if (!p.get("pwd").equals(str(officer, "LoginPWD"))) {
            return result("704", "旧密码错误");
        }
        // The new password is written straight into the stored officer, so the next login must use
        // it; newPwd is stored as sent.
        officer.addProperty("LoginPWD", p.get("newPwd"));
        return result("200", "修改成功");
    }

    /** 708 when the card's holder is already a messenger; 200 without resultData when not registered. */
    private JsonObject userByIdCard(Params p) {
        String idCard = p.get("idCard");
        JsonObject user = Store.find(store.appUsers, "ID_Card", idCard);
        // 708 needs both a registered app user and a messenger with that card; a messenger whose
        // card has no app user still gets the plain 200 "not registered" answer.
        if (user != null && store.messengerByIdCard(idCard) != null) {
            return result("708", "该用户已是信息员");
        }
        JsonObject answer = result("200", user == null ? "该身份证未注册" : "查询成功");
        // Only a registered card adds resultData, as a deep copy of the user row.
        if (user != null) {
            answer.add("resultData", user.deepCopy());
        }
        return answer;
    }

    // ---- home ----

    /**
     * typeId "1" info review and "3" tasks (type "tasktype"); typeId "2" thefts (type "thieftype"):
     * thiefType "2" answers the suspected-theft items (thiefType 2), any other the theft items
     * (thiefType 1 and 3). policeExamineSize counts the officer's infos waiting with status "0".
     */
    private JsonObject homeList(Params p) {
        String typeId = p.get("typeId");
        String thiefType = p.get("thiefType");
        List<JsonObject> rows = filter(store.homeItems, item -> {
            // An empty typeId keeps every type; otherwise the item's typeId must match exactly.
            if (!typeId.isEmpty() && !typeId.equals(str(item, "typeId"))) {
                return false;
            }
            if ("2".equals(typeId) && !thiefType.isEmpty()) {
                // The two tests are compared as booleans. For example, thiefType "1" makes the
                // left side false; an item with thiefType "3" also gives false, so false == false
                // keeps it, while an item with "2" gives true and is dropped.
                return "2".equals(thiefType) == "2".equals(str(item, "thiefType"));
            }
            return true;
        });
        // Rows are sorted before paging, so page 1 always holds the newest items.
        rows.sort(newestFirst("creteTime"));
        JsonArray data = new JsonArray();
        for (JsonObject item : page(rows, p)) {
            JsonObject row = new JsonObject();
            copy(item, row, "type", "thiefType", "title", "creteTime", "institutionName", "id", "htmlUrl");
            // The first image as an absolute url, or "" when the item has no images.
            row.addProperty("imageIndex", firstImage(item));
            // Here commentCount is sent as text; homeDetail sends it as a number.
            row.addProperty("commentCount", String.valueOf(commentCount(str(item, "id"))));
            data.add(row);
        }
        JsonObject officer = store.officer(p.get("userId"));
        // The waiting count ignores typeId, thiefType and paging: it counts every info of this
        // officer whose Info_Status is "0".
        int waiting = filter(store.infos, info -> Store.ownedBy(str(info, "Building_PoliceID"), officer)
                && "0".equals(str(info, "Info_Status"))).size();
        JsonObject answer = result("200", "查询成功");
        answer.addProperty("policeExamineSize", waiting);
        answer.add("resultdata", data);
        return answer;
    }

    /** A home item's detail; Task_TimeLimit_End is milliseconds as text. */
    private JsonObject homeDetail(Params p) {
        // The item is looked up by id, and the param is named infoId.
        JsonObject item = Store.find(store.homeItems, "id", p.get("infoId"));
        if (item == null) {
            return result("500", "没有这条信息");
        }
        JsonObject row = new JsonObject();
        row.addProperty("TaskID", str(item, "id"));
        row.addProperty("Task_Title", str(item, "title"));
        row.addProperty("Task_Content", str(item, "content"));
        row.addProperty("Task_Type", str(item, "typeId"));
        row.addProperty("Task_Html", str(item, "htmlUrl"));
        // creteTime is copied as is (milliseconds) under the detail's Create_Time key.
        row.add("Create_Time", item.get("creteTime"));
        copy(item, row, "Task_Status", "Task_Target", "Task_TargetID", "Task_TimeLimit_End", "InstitutionID", "Create_UserID");
        row.addProperty("Task_Image_Index", firstImage(item));
        // Task_Image_Index and Task_Img carry the same value, the first image's url or "".
        row.addProperty("Task_Img", firstImage(item));
        row.add("imageList", urls(item.getAsJsonArray("imageList")));
        row.addProperty("commentCount", commentCount(str(item, "id")));
        JsonObject answer = result("200", "查询成功");
        answer.add("resultdata", row);
        return answer;
    }

    private JsonObject phoneBook() {
        JsonArray data = new JsonArray();
        // Each row is deep-copied, and the list goes under resultdata.data, one level deeper than
        // the other list answers.
        store.phoneBook.forEach(row -> data.add(row.deepCopy()));
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", data);
        JsonObject answer = result("200", "查询成功");
        answer.add("resultdata", wrapper);
        return answer;
    }

    // ---- collected infos ----

    /** The officer's infos with status infoStatus or infoStatus1 (all when infoStatus is empty). */
    private JsonObject infoRecord(Params p) {
        JsonObject officer = store.officer(p.get("buildingPoliceid"));
        String status = p.get("infoStatus");
        String status1 = p.get("infoStatus1");
        // status1 is only consulted when status is not empty; an info matches when its Info_Status
        // equals either of the two.
        List<JsonObject> rows = filter(store.infos, info -> Store.ownedBy(str(info, "Building_PoliceID"), officer)
                && (status.isEmpty() || status.equals(str(info, "Info_Status")) || status1.equals(str(info, "Info_Status"))));
        return infoPage(rows, p);
    }

    /** The officer's infos with that status, of type infoType (all types when empty). */
    private JsonObject examineList(Params p) {
        JsonObject officer = store.officer(p.get("userId"));
        String status = p.get("status");
        String type = p.get("infoType");
        // Both the status and the infoType filters are skipped when their param is empty; infoType
        // is compared with Info_Type_Parent.
        List<JsonObject> rows = filter(store.infos, info -> Store.ownedBy(str(info, "Building_PoliceID"), officer)
                && (status.isEmpty() || status.equals(str(info, "Info_Status")))
                && (type.isEmpty() || type.equals(str(info, "Info_Type_Parent"))));
        return infoPage(rows, p);
    }

    private JsonObject infoPage(List<JsonObject> rows, Params p) {
        // filter returns a new list, so this sort reorders only the answer, never the store's
        // list.
        rows.sort(newestFirst("Create_Time"));
        JsonArray data = new JsonArray();
        for (JsonObject info : page(rows, p)) {
            data.add(infoRow(info, false));
        }
        JsonObject answer = result("200", "查询成功");
        answer.add("resultData", data);
        return answer;
    }

    private JsonObject infoDetail(Params p) {
        JsonObject info = store.info(p.get("infoId"));
        if (info == null) {
            return result("500", "没有这条信息");
        }
        JsonObject answer = result("200", "查询成功");
        answer.add("resultData", infoRow(info, true));
        return answer;
    }

    /** status 1 passed, 5 returned with backText, 4 not adopted. */
    private JsonObject examine(Params p) {
        JsonObject info = store.info(p.get("infoId"));
        if (info == null) {
            return result("500", "没有这条信息");
        }
        // status and backText are stored as sent, with no check against the 1/5/4 values;
        // Examine_Time is the current time in milliseconds.
        info.addProperty("Info_Status", p.get("status"));
        info.addProperty("Back_Text", p.get("backText"));
        info.addProperty("Examine_UserID", p.get("userid"));
        info.addProperty("Examine_Time", System.currentTimeMillis());
        return result("200", "审核成功");
    }

    /** An info as MineInfoBean / AudiyListBean rows; with detail, the MineInfoDetailBean media lists. */
    private JsonObject infoRow(JsonObject info, boolean detail) {
        JsonObject row = new JsonObject();
        // Only non-array fields are copied here; the media arrays are added below as absolute
        // urls.
        for (Map.Entry<String, JsonElement> e : info.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                row.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonElement typeName = store.infoTypes.get(str(info, "Info_Type_Parent"));
        // An Info_Type_Parent missing from infoTypes puts a JSON null under infoTypeName, which
        // Gson stores for a null element.
        row.add("infoTypeName", typeName == null ? null : typeName.deepCopy());
        row.addProperty("Image_Index", firstImage(info));
        row.addProperty("Img_Url", firstImage(info));
        // Vedio_Image and Voice_Image become null when the stored name is missing or empty.
        row.addProperty("Vedio_Image", url(str(info, "Vedio_Image")));
        row.addProperty("Voice_Image", url(str(info, "Voice_Image")));
        if (detail) {
            row.add("imageList", urls(info.getAsJsonArray("imageList")));
            // vedioPath and voicePath appear in the detail only when the stored info has them;
            // imageList is always present, as an empty array when there are no images.
            if (info.has("vedioPath")) {
                row.add("vedioPath", urls(info.getAsJsonArray("vedioPath")));
            }
            if (info.has("voicePath")) {
                row.add("voicePath", urls(info.getAsJsonArray("voicePath")));
            }
        }
        return row;
    }

    // ---- tasks ----

    /** Tasks published by the officer (buildingPoliceid: UserID or Building_PoliceID). */
    private JsonObject taskList(Params p) {
        JsonObject officer = store.officer(p.get("buildingPoliceid"));
        // Tasks are matched on Create_UserID against the officer found from buildingPoliceid.
        List<JsonObject> rows = filter(store.tasks, task -> Store.ownedBy(str(task, "Create_UserID"), officer));
        rows.sort(newestFirst("Create_Time"));
        JsonArray data = new JsonArray();
        for (JsonObject task : page(rows, p)) {
            JsonObject row = new JsonObject();
            copy(task, row, "Task_ID", "Task_Title", "Task_Content", "Task_Target",
                    "Task_TimeLimit_Start", "Task_TimeLimit_End", "Create_Time");
            row.addProperty("Task_Image_Index", firstImage(task));
            row.add("imageList", urls(task.getAsJsonArray("imageList")));
            data.add(row);
        }
        JsonObject answer = result("200", "查询成功");
        answer.add("resultData", data);
        return answer;
    }

    /** Times come as "yyyy-M-d H:m"; Task_Target joins typeListStr and lableStr ("[a, b]" lists). */
    private JsonObject publishTask(Params p) {
        JsonObject task = new JsonObject();
        // Each task gets a fresh id from the store.
        task.addProperty("Task_ID", store.newId());
        task.addProperty("Task_Title", p.get("tasktitle"));
        task.addProperty("Task_Content", p.get("taskcontent"));
        // millis gives 0 for a time that does not parse, so such a task gets a 0 start or end
        // rather than an error answer.
        task.addProperty("Task_TimeLimit_Start", millis(p.get("timelimitstart")));
        task.addProperty("Task_TimeLimit_End", millis(p.get("timelimitend")));
        task.addProperty("Create_Time", System.currentTimeMillis());
        task.addProperty("Create_UserID", p.get("userid"));
        List<String> targets = new ArrayList<>(items(p.get("typeListStr")));
        targets.addAll(items(p.get("lableStr")));
        // For example, typeListStr "[A, B]" and lableStr "[C]" give the list A, B, C, which
        // List.toString writes as "[A, B, C]"; with no items the target is "".
        task.addProperty("Task_Target", targets.isEmpty() ? "" : targets.toString());
        task.add("typeList", array(items(p.get("typeList"))));
        task.add("lables", array(items(p.get("lables"))));
        // The uploaded imageList files are saved now, and the task keeps only their names.
        task.add("imageList", uploads(p));
        store.tasks.add(task);
        return result("200", "发布成功");
    }

    // ---- messengers ----

    /** The officer's messengers carrying label labelID (all when empty). */
    private JsonObject messengerList(Params p) {
        JsonObject officer = store.officer(p.get("buildingPoliceid"));
        String label = p.get("labelID");
        JsonArray data = new JsonArray();
        for (JsonObject m : store.messengers) {
            if (Store.ownedBy(str(m, "createUserid"), officer)
                    && (label.isEmpty() || items(m.getAsJsonArray("lables")).contains(label))) {
                JsonObject row = new JsonObject();
                copy(m, row, "username", "sex", "nation", "User_Birth", "ID_Card", "address", "telphone", "Create_Time");
                data.add(row);
            }
        }
        JsonObject answer = result("200", "查询成功");
        answer.add("resultData", data);
        return answer;
    }

    private JsonObject addMessenger(Params p) {
        String idCard = p.get("idCard");
        // The duplicate check is by ID_Card alone, so one card can become a messenger only once.
        if (store.messengerByIdCard(idCard) != null) {
            return result("708", "该用户已是信息员");
        }
        JsonObject user = Store.find(store.appUsers, "ID_Card", idCard);
        JsonObject m = new JsonObject();
        // A card that belongs to a registered app user reuses that user's UserID; otherwise the
        // messenger gets a fresh id.
        m.addProperty("UserID", user != null ? str(user, "UserID") : store.newId());
        m.addProperty("username", p.get("username"));
        m.addProperty("sex", p.get("sex"));
        m.addProperty("nation", p.get("nation"));
        m.addProperty("User_Birth", p.get("userBirth"));
        m.addProperty("ID_Card", idCard);
        m.addProperty("address", p.get("address"));
        m.addProperty("telphone", p.get("telphone"));
        m.addProperty("infoassistantType", p.get("infoassistantType"));
        m.add("lables", array(items(p.get("lables"))));
        m.addProperty("profession", p.get("profession"));
        m.addProperty("remarks", p.get("remarks"));
        m.addProperty("createUserid", p.get("createUserid"));
        m.addProperty("institutionid", p.get("institutionid"));
        m.addProperty("Create_Time", System.currentTimeMillis());
        store.messengers.add(m);
        return result("200", "创建成功");
    }

    // ---- community ----

    /** resultFlag true with the user's community (SID, SNAME, SPID, SPTYPE), false when in none. */
    private JsonObject personToCommunity(Params p) {
        String userId = p.get("userId");
        JsonObject answer = result("200", "查询成功");
        for (JsonObject m : store.members) {
            JsonObject community = store.community(str(m, "SID"));
            // The first membership with STATUS "1" whose community still exists wins; removed
            // memberships (STATUS "0") are skipped.
            if (userId.equals(str(m, "USER_ID")) && "1".equals(str(m, "STATUS")) && community != null) {
                answer.addProperty("resultFlag", true);
                // The membership fields and SNAME go on the answer itself, not under resultData.
                copy(m, answer, "SID", "USER_ID", "SPID", "SPTYPE");
                answer.addProperty("SNAME", str(community, "SNAME"));
                return answer;
            }
        }
        answer.addProperty("resultFlag", false);
        return answer;
    }

    /** resultComms: the community and the asking user's place in it; resultdata: its posts, newest first. */
    private JsonObject communityPosts(Params p) {
        JsonObject community = store.community(p.get("sId"));
        if (community == null) {
            return result("500", "社区不存在");
        }
        String sId = str(community, "SID");
        JsonObject comms = new JsonObject();
        comms.addProperty("SID", sId);
        comms.addProperty("SNAME", str(community, "SNAME"));
        comms.addProperty("USER_ID", p.get("userId"));
        // A user with no membership row gets no SPID or SPTYPE; a removed member still gets them,
        // because memberOf ignores STATUS.
        JsonObject me = memberOf(sId, p.get("userId"));
        if (me != null) {
            copy(me, comms, "SPID", "SPTYPE");
        }
        List<JsonObject> rows = filter(store.posts, post -> sId.equals(str(post, "SID")));
        rows.sort(newestFirst("CREATE_TIME"));
        JsonArray data = new JsonArray();
        for (JsonObject post : page(rows, p)) {
            JsonObject row = new JsonObject();
            copy(post, row, "SID", "CREATE_USERID", "MTXT", "CREATE_TIME");
            row.addProperty("SNAME", str(community, "SNAME"));
            JsonObject author = memberOf(sId, str(post, "CREATE_USERID"));
            // An author with no membership row in this community is shown as an ordinary member,
            // "1".
            row.addProperty("SPTYPE", author == null ? "1" : str(author, "SPTYPE"));
            row.addProperty("USERNAME", userName(str(post, "CREATE_USERID")));
            List<String> pics = new ArrayList<>();
            for (JsonElement pic : urls(post.getAsJsonArray("imageList"))) {
                pics.add(pic.getAsString());
            }
            // The post's images go out as one comma-joined string of absolute urls, or "" when
            // there are none.
            row.addProperty("MPIC_PATH", String.join(",", pics));
            data.add(row);
        }
        JsonObject answer = result("200", "查询成功");
        answer.add("resultComms", comms);
        answer.add("resultdata", data);
        return answer;
    }

    /** Keeps the uploaded imageList files and answers their names under files/. */
    private JsonArray uploads(Params p) {
        JsonArray images = new JsonArray();
        // Only parts sent under the name imageList are saved, in the order they arrive.
        for (Params.Part part : p.files("imageList")) {
            images.add(store.saveUpload(part));
        }
        return images;
    }

    private JsonObject addPost(Params p) {
        JsonObject post = new JsonObject();
        post.addProperty("MID", store.newId());
        post.addProperty("SID", p.get("sId"));
        post.addProperty("CREATE_USERID", p.get("createUserid"));
        post.addProperty("MTXT", p.get("mTxt"));
        post.addProperty("CREATE_TIME", System.currentTimeMillis());
        post.add("imageList", uploads(p));
        store.posts.add(post);
        return result("200", "发布成功");
    }

    /** The community's members in it, the owner (SPTYPE "0") first. */
    private JsonObject communityMembers(Params p) {
        String sId = p.get("commsId");
        // Removed members (STATUS "0") are left out.
        List<JsonObject> rows = filter(store.members, m -> sId.equals(str(m, "SID")) && "1".equals(str(m, "STATUS")));
        // List.sort is stable, so apart from moving the owner to the front, the members keep their
        // order in the store.
        rows.sort(Comparator.comparing(m -> "0".equals(str(m, "SPTYPE")) ? 0 : 1));
        JsonArray data = new JsonArray();
        for (JsonObject m : rows) {
            JsonObject row = new JsonObject();
            copy(m, row, "SID", "USER_ID", "SPID", "SPTYPE");
            JsonObject user = store.user(str(m, "USER_ID"));
            row.addProperty("Username", user == null ? null : str(user, "Username"));
            row.addProperty("Telphone", user == null ? null : str(user, "Telphone"));
            data.add(row);
        }
        JsonObject answer = result("200", "查询成功");
        answer.add("resultdata", data);
        return answer;
    }

    /** spId with status 0: removed; with spType 2: made admin; spType 3: back to member ("1"). */
    private JsonObject changeMember(Params p) {
        JsonObject m = store.member(p.get("spId"));
        if (m == null) {
            return result("500", "没有这个人员");
        }
        // Removal is checked first and only sets STATUS "0"; the row stays, so addMember can bring
        // the same SPID back.
        if ("0".equals(p.get("status"))) {
            m.addProperty("STATUS", "0");
            return result("200", "删除成功");
        }
        if ("2".equals(p.get("spType"))) {
            m.addProperty("SPTYPE", "2");
            return result("200", "设置管理员成功");
        }
        // spType "3" demotes to "1" and not to a "3"; any other combination answers 500.
        if ("3".equals(p.get("spType"))) {
            m.addProperty("SPTYPE", "1");
            return result("200", "取消管理员成功");
        }
        return result("500", "参数错误");
    }

    /** Users whose name or phone holds personSE and who are not in the community. */
    private JsonObject searchPersons(Params p) {
        String sId = p.get("commsId");
        String key = p.get("personSE");
        // Officers are searched before app users, so officers come first in the answer.
        List<JsonObject> users = new ArrayList<>(store.police);
        users.addAll(store.appUsers);
        JsonArray data = new JsonArray();
        for (JsonObject user : users) {
            String name = str(user, "Username");
            String tel = str(user, "Telphone");
            JsonObject m = memberOf(sId, str(user, "UserID"));
            // An empty personSE matches no one, and a user whose membership here is removed
            // (STATUS not "1") is offered again.
            if (!key.isEmpty() && (m == null || !"1".equals(str(m, "STATUS")))
                    && ((name != null && name.contains(key)) || (tel != null && tel.contains(key)))) {
                JsonObject row = new JsonObject();
                row.addProperty("SID", sId);
                row.addProperty("USERID", str(user, "UserID"));
                row.addProperty("Username", name);
                row.addProperty("Telphone", tel);
                data.add(row);
            }
        }
        JsonObject answer = result("200", "查询成功");
        answer.add("resultdata", data);
        return answer;
    }

    private JsonObject addMember(Params p) {
        String sId = p.get("commsId");
        String personId = p.get("personId");
        if (store.community(sId) == null || store.user(personId) == null) {
            return result("500", "没有这个社区或人员");
        }
        // An existing row is looked up regardless of STATUS, so an earlier removal is reused
        // instead of adding a second row.
        JsonObject m = memberOf(sId, personId);
        if (m != null && "1".equals(str(m, "STATUS"))) {
            return result("500", "该人员已在社区中");
        }
        if (m == null) {
            m = new JsonObject();
            m.addProperty("SPID", store.newId());
            m.addProperty("SID", sId);
            m.addProperty("USER_ID", personId);
            store.members.add(m);
        }
        // Both a new and a reused row become an active ordinary member, so a removed admin comes
        // back as "1".
        m.addProperty("SPTYPE", "1");
        m.addProperty("STATUS", "1");
        return result("200", "添加成功");
    }

    private JsonObject renameCommunity(Params p) {
        JsonObject community = store.community(p.get("sId"));
        if (community == null) {
            return result("500", "社区不存在");
        }
        community.addProperty("SNAME", p.get("sName"));
        return result("200", "修改成功");
    }

    private JsonObject memberOf(String sId, String userId) {
        for (JsonObject m : store.members) {
            // The first row with this SID and USER_ID is returned whatever its STATUS; a null
            // userId matches nothing.
            if (sId.equals(str(m, "SID")) && userId != null && userId.equals(str(m, "USER_ID"))) {
                return m;
            }
        }
        return null;
    }

    // ---- comments, version ----

    private JsonObject addComment(Params p) {
        // The comment is stored without checking that infomationId names an existing item.
        JsonObject c = new JsonObject();
        c.addProperty("ID", store.newId());
        c.addProperty("Infomation_ID", p.get("infomationId"));
        c.addProperty("User_ID", p.get("userId"));
        c.addProperty("Comment_Content", p.get("content"));
        c.addProperty("Create_Date", System.currentTimeMillis());
        store.comments.add(c);
        return result("200", "评论成功");
    }

    /** Here resultMsg holds the list (CommentBean), newest first. */
    private JsonObject commentList(Params p) {
        String itemId = p.get("infomationId");
        List<JsonObject> rows = filter(store.comments, c -> itemId.equals(str(c, "Infomation_ID")));
        rows.sort(newestFirst("Create_Date"));
        JsonArray data = new JsonArray();
        for (JsonObject c : page(rows, p)) {
            // Each row is a deep copy of the stored comment with the writer's Username added;
            // Is_read and Is_sensitive are fixed values.
            JsonObject row = c.deepCopy();
            row.addProperty("Username", userName(str(c, "User_ID")));
            row.addProperty("Is_read", 0);
            row.addProperty("Is_sensitive", false);
            data.add(row);
        }
        // Built by hand instead of with result(), because resultMsg carries the array here.
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", "200");
        answer.add("resultMsg", data);
        return answer;
    }

    private JsonObject version() {
        JsonObject answer = result("200", "查询成功");
        // Every stored version field is copied first; versionUrl is then replaced by its absolute
        // url, or by JSON null when the stored name is missing or empty.
        for (Map.Entry<String, JsonElement> e : store.version.entrySet()) {
            answer.add(e.getKey(), e.getValue().deepCopy());
        }
        answer.addProperty("versionUrl", url(str(store.version, "versionUrl")));
        return answer;
    }

    // ---- helpers ----

    private static JsonObject result(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", code);
        answer.addProperty("resultMsg", msg);
        return answer;
    }

    /**
     * Keys missing from the source are skipped, not written as null, so the answer simply lacks
     * them.
     */
    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            JsonElement value = from.get(key);
            if (value != null) {
                to.add(key, value.deepCopy());
            }
        }
    }

    /**
     * The kept rows are the store's own objects, not copies; callers only read them or copy them
     * before answering.
     */
    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (keep.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    private static Comparator<JsonObject> newestFirst(String timeKey) {
        // A row without the time key counts as 0 and so sorts last once the order is reversed to
        // newest first.
        return Comparator.comparingLong((JsonObject row) -> row.has(timeKey) ? row.get(timeKey).getAsLong() : 0L).reversed();
    }

    /** Rows of page (from 1) of pageSize (10 when not sent). */
    private static List<JsonObject> page(List<JsonObject> rows, Params p) {
        // For example, with 25 rows and pageSize 10: page 2 gives rows 10 to 19, page 3 rows 20 to
        // 24, and page 4 an empty list; a page or pageSize below 1 counts as 1.
        int page = Math.max(1, p.getInt("page", 1));
        int size = Math.max(1, p.getInt("pageSize", 10));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private int commentCount(String itemId) {
        // An item with a null id has no comments.
        return filter(store.comments, c -> itemId != null && itemId.equals(str(c, "Infomation_ID"))).size();
    }

    private String userName(String userId) {
        JsonObject user = store.user(userId);
        return user == null ? null : str(user, "Username");
    }

    /** The absolute url of a name under files/, or null. */
    private String url(String name) {
        // baseUrl is joined directly to "files/", so it must already end with the separator the
        // urls need.
        return name == null || name.isEmpty() ? null : baseUrl + "files/" + name;
    }

    private JsonArray urls(JsonArray names) {
        JsonArray out = new JsonArray();
        if (names != null) {
            for (JsonElement name : names) {
                out.add(url(name.getAsString()));
            }
        }
        return out;
    }

    private String firstImage(JsonObject row) {
        JsonArray images = row.getAsJsonArray("imageList");
        // An item with no images gives "" here, while url gives null for an empty name.
        return images == null || images.isEmpty() ? "" : url(images.get(0).getAsString());
    }

    /** The items of a list the app sends as ArrayList.toString(): "[a, b]". */
    private static List<String> items(String text) {
        List<String> out = new ArrayList<>();
        // Only one leading "[" and one trailing "]" are removed. For example, "[a, b]" becomes "a,
        // b", which splits into "a" and " b", trimmed to a and b; "" or "[]" give an empty list.
        String inner = text.trim().replaceAll("^\\[|\\]$", "");
        for (String item : inner.split(",")) {
            if (!item.trim().isEmpty()) {
                out.add(item.trim());
            }
        }
        return out;
    }

    private static List<String> items(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            array.forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    private static JsonArray array(List<String> values) {
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    private static long millis(String time) {
        try {
            // The pattern takes one- or two-digit month, day, hour and minute and reads them in
            // the JVM's default time zone; a text that does not parse gives 0.
            return new SimpleDateFormat("yyyy-M-d H:m").parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
