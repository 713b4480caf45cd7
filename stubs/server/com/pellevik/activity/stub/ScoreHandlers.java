package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: scores. A school's score categories, each
// of a type (0 德育: the students of the rater's class, by their parents' accounts; 1 绩效: the
// school's teachers; 2 文明班: the school's classes) and with its sheet (XScoreContent); the scores
// given (a filled sheet and a comment per object), read back as lists (XScoreList) and details
// (ScoreDetail), and their replies (XScoreReply). Class scoring by day (文明班 items, deductions
// and additions per class and date: XScoreObject, XScores). Seeded from the "scores" key of
// seed.json. Free text (comments, replies) goes out URL-encoded, as the app decodes it.

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoreHandlers {

    /** The "scores" part of the seed. */
    public static class ScoreSeed {
        public List<Category> categories = new ArrayList<>();
        public List<Given> scores = new ArrayList<>();
        public List<ClassItem> classitems = new ArrayList<>();
        public List<ClassMark> classmarks = new ArrayList<>();
    }

    /** A score category of a school and its sheet. */
    public static class Category {
        public String id;
        public String schoolid;
        public int type;
        public String name;
        public List<Content> contentlist = new ArrayList<>();
    }

    /** One entry of a sheet, as model.entity.ScoreContent reads it. */
    public static class Content {
        public String id;
        public String name;
        /** 0 a group of checkable items, 1 one typed value. */
        public int type;
        public String unit;
        public String input;
        public List<Item> itemlist;
    }

    /** As model.entity.ScoreItem reads it; checked "1" or "0". */
    public static class Item {
        public String id;
        public String name;
        public String input;
        public String checked;
    }

    /** A score given: one object, one rater, the filled sheet, the comment and the reply (plain text). */
    public static class Given {
        public String id;
        public String categoryid;
        public String objectid;
        public String raterid;
        public String datetime;
        public String comment;
        public List<Content> contentlist = new ArrayList<>();
        public String reply;
        public String replierid;
        public String replytime;
    }

    /** A 文明班 item; type 0 deduction, 1 addition. */
    public static class ClassItem {
        public String id;
        public String name;
        public int type;
    }

    /** Points of one item for one class on one day (yyyy-MM-dd). */
    public static class ClassMark {
        public String classid;
        public String date;
        public String itemid;
        public double score;
        public String comment = "";
    }

    private static final int FULL_SCORE = 100;

    private final State state;
    private final ScoreSeed data;
    private final Gson gson = new Gson();

    public ScoreHandlers(StandInServer server) throws IOException {
        this.state = server.state();
        this.data = server.seed("scores", ScoreSeed.class);
        server.on("getscorecategorylist", this::categories);
        server.on("getscoreobjectlist", this::objects);
        server.on("getscorecontent", this::content);
        server.on("submitscore", this::submit);
        server.on("getmyscorelist", this::myScores);
        server.on("getscoreinfo", this::info);
        server.on("replyscore", this::reply);
        server.on("getscorereplylist", this::replies);
        server.on("getclassscorelist", this::classTotals);
        server.on("getclassscoreobjectlist", this::classObjects);
        server.on("getclassscoreitemlist", this::classItems);
        server.on("submitclassscore", this::classSubmit);
    }

    /** userid, schoolid, type, startpage, pagecount → {categorylist:[{id,name}]} of the school and type. */
    Object categories(Request r) {
        state.needUser(r.need("userid"));
        List<Object> all = new ArrayList<>();
        for (Category c : data.categories) {
            if (c.schoolid.equals(r.get("schoolid")) && String.valueOf(c.type).equals(r.get("type"))) {
                all.add(map("id", c.id, "name", c.name));
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("categorylist", r.page(all, 20));
        return answer;
    }

    /**
     * categoryid, filter ("0" all, "1" those this rater has scored), searchkey (in the name),
     * userid, classid (type 0: whose students) → {objectlist:[{id,name,score,headphoto}]}, score
     * being the total of the object's latest score in the category.
     */
    Object objects(Request r) {
        State.User rater = state.needUser(r.need("userid"));
        Category category = needCategory(r.need("categoryid"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> object : objectsOf(category, rater, Arrays.asList(r.get("classid")))) {
            Given latest = latest(category.id, (String) object.get("id"), null);
            if (!((String) object.get("name")).contains(r.get("searchkey"))
                    || "1".equals(r.get("filter")) && latest(category.id, (String) object.get("id"), rater.userid) == null) {
                continue;
            }
            object.put("score", latest == null ? "" : total(latest.contentlist));
            list.add(object);
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("objectlist", list);
        return answer;
    }

    /**
     * objectid (single scoring), categoryid, userid, type → {comment,contentlist:[ScoreContent]}:
     * the blank sheet, or for type 1 this rater's latest sheet and comment for the object.
     */
    Object content(Request r) {
        State.User rater = state.needUser(r.need("userid"));
        Category category = needCategory(r.need("categoryid"));
        Given latest = "1".equals(r.get("type")) ? latest(category.id, r.get("objectid"), rater.userid) : null;
        Map<String, Object> answer = StandInServer.ok("");
        if (latest != null) {
            answer.put("comment", encode(latest.comment));
        }
        answer.put("contentlist", latest != null ? latest.contentlist : category.contentlist);
        return answer;
    }

    /**
     * userid, type ("0" a new score for each object, "1" replaces this rater's latest one),
     * objectids (comma-joined), categoryid, data (URL-encoded {"contentlist":[...]}), comment
     * (URL-encoded) → {code,message}.
     */
    Object submit(Request r) {
        State.User rater = state.needUser(r.need("userid"));
        Category category = needCategory(r.need("categoryid"));
        String comment = StandInServer.decode(r.need("comment")).trim();
        if (comment.isEmpty()) {
            throw new StandInServer.Failure(400, "请输入评语");
        }
        JsonObject sheet = new JsonParser().parse(StandInServer.decode(r.need("data"))).getAsJsonObject();
        List<Content> contents = gson.fromJson(sheet.get("contentlist"), new TypeToken<List<Content>>() {
        }.getType());
        List<String> known = new ArrayList<>();
        for (Map<String, Object> object : objectsOf(category, rater, rater.classids)) {
            known.add((String) object.get("id"));
        }
        List<String> ids = Arrays.asList(r.need("objectids").split(","));
        for (String id : ids) {
            if (!known.contains(id)) {
                throw new StandInServer.Failure(404, "评分对象不存在");
            }
        }
        for (String id : ids) {
            Given given = "1".equals(r.get("type")) ? latest(category.id, id, rater.userid) : null;
            if (given == null) {
                given = new Given();
                given.id = state.newId();
                given.categoryid = category.id;
                given.objectid = id;
                given.raterid = rater.userid;
                data.scores.add(given);
            }
            given.datetime = state.now();
            given.comment = comment;
            given.contentlist = gson.fromJson(gson.toJson(contents), new TypeToken<List<Content>>() {
            }.getType());
        }
        return StandInServer.ok("提交成功");
    }

    /**
     * userid, filter ("1" the scores of the user, "0" those of the class classid), startpage,
     * pagecount → {scorelist:[{id,name,comment}]}, newest first.
     */
    Object myScores(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String object = "0".equals(r.get("filter")) ? r.need("classid") : user.userid;
        List<Given> found = new ArrayList<>();
        for (Given given : data.scores) {
            Category category = category(given.categoryid);
            if (given.objectid.equals(object) && category != null && (category.type == 2) == "0".equals(r.get("filter"))) {
                found.add(given);
            }
        }
        found.sort((a, b) -> b.datetime.compareTo(a.datetime));
        List<Object> all = new ArrayList<>();
        for (Given given : found) {
            all.add(map("id", given.id, "name", category(given.categoryid).name, "comment", encode(given.comment)));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("scorelist", r.page(all, 20));
        return answer;
    }

    /**
     * scoreid, userid → {comment,operator,isreply,reply,responder,contentlist:[{name,result}]}:
     * result lists the checked items with their points, or the typed value, with the unit.
     */
    Object info(Request r) {
        state.needUser(r.need("userid"));
        Given given = needScore(r.need("scoreid"));
        List<Object> results = new ArrayList<>();
        for (Content c : given.contentlist) {
            StringBuilder result = new StringBuilder();
            if (c.type == 0 && c.itemlist != null) {
                for (Item item : c.itemlist) {
                    if ("1".equals(item.checked)) {
                        result.append(result.length() > 0 ? "，" : "").append(item.name).append(" ")
                                .append(item.input == null ? "" : item.input).append(unit(c));
                    }
                }
            } else if (c.input != null && !c.input.isEmpty()) {
                result.append(c.input).append(unit(c));
            }
            results.add(map("name", c.name, "result", result.length() > 0 ? result.toString() : "无"));
        }
        State.User rater = state.user(given.raterid);
        State.User replier = given.replierid == null ? null : state.user(given.replierid);
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("comment", encode(given.comment));
        answer.put("operator", rater == null ? "" : rater.name);
        answer.put("isreply", given.reply == null ? "0" : "1");
        if (given.reply != null) {
            answer.put("reply", encode(given.reply));
            answer.put("responder", replier == null ? "" : replier.name);
        }
        answer.put("contentlist", results);
        return answer;
    }

    /** scoreid, content, userid → {code,message}; a score takes one reply. */
    Object reply(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Given given = needScore(r.need("scoreid"));
        String content = r.need("content");
        if (given.reply != null) {
            throw new StandInServer.Failure(409, "该评分已回复");
        }
        given.reply = content;
        given.replierid = user.userid;
        given.replytime = state.now();
        return StandInServer.ok("回复成功");
    }

    /**
     * userid (the rater), categoryid, startpage, pagecount → {replylist:[{name,username,headphoto,
     * datetime,content}]}: the replies to this rater's scores in the category, newest first; name
     * is the scored object's.
     */
    Object replies(Request r) {
        State.User rater = state.needUser(r.need("userid"));
        List<Given> replied = new ArrayList<>();
        for (Given given : data.scores) {
            if (given.reply != null && given.raterid.equals(rater.userid) && given.categoryid.equals(r.get("categoryid"))) {
                replied.add(given);
            }
        }
        replied.sort((a, b) -> b.replytime.compareTo(a.replytime));
        List<Object> all = new ArrayList<>();
        for (Given given : replied) {
            State.User replier = state.user(given.replierid);
            all.add(map("name", objectName(given.objectid, category(given.categoryid)),
                    "username", replier == null ? "" : replier.name,
                    "headphoto", replier == null ? "" : replier.headphoto,
                    "datetime", given.replytime, "content", encode(given.reply)));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("replylist", r.page(all, 20));
        return answer;
    }

    /**
     * userid, schoolid, startdate, enddate (yyyy-MM-dd), searchkey → {objectlist:[{id,name,score}]}:
     * the school's classes, each scored the full score less its deductions plus its additions in
     * the range.
     */
    Object classTotals(Request r) {
        state.needUser(r.need("userid"));
        List<Object> list = new ArrayList<>();
        for (State.SchoolClass c : state.classes) {
            if (c.schoolid.equals(r.get("schoolid")) && c.classname.contains(r.get("searchkey"))) {
                double score = FULL_SCORE;
                for (ClassMark mark : marks(c.id, r.get("startdate"), r.get("enddate"))) {
                    score += classItem(mark.itemid).type == 0 ? -mark.score : mark.score;
                }
                list.add(map("id", c.id, "name", c.classname, "score", number(score), "headphoto", ""));
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("objectlist", list);
        return answer;
    }

    /**
     * userid, schoolid, filter ("0" all, "1" those scored on the day), date, searchkey →
     * {objectlist:[{id,name,score,headphoto}]}, score being the day's total.
     */
    Object classObjects(Request r) {
        state.needUser(r.need("userid"));
        List<Object> list = new ArrayList<>();
        for (State.SchoolClass c : state.classes) {
            List<ClassMark> marks = marks(c.id, r.get("date"), r.get("date"));
            if (c.schoolid.equals(r.get("schoolid")) && c.classname.contains(r.get("searchkey"))
                    && !("1".equals(r.get("filter")) && marks.isEmpty())) {
                double score = FULL_SCORE;
                for (ClassMark mark : marks) {
                    score += classItem(mark.itemid).type == 0 ? -mark.score : mark.score;
                }
                list.add(map("id", c.id, "name", c.classname, "score", number(score), "headphoto", ""));
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("objectlist", list);
        return answer;
    }

    /**
     * userid, objectids, type (0 batch: a blank sheet, 1 one class), filter (0 deductions, 1
     * additions), startdate, enddate → {contentlist:[{id,name,score}],comment,isedit,totalscore}:
     * for one class its points per item summed over the range, editable for a single day.
     */
    Object classItems(Request r) {
        state.needUser(r.need("userid"));
        boolean single = "1".equals(r.get("type"));
        List<ClassMark> marks = single ? marks(r.get("objectids"), r.get("startdate"), r.get("enddate")) : new ArrayList<>();
        List<Object> list = new ArrayList<>();
        double total = 0;
        for (ClassItem item : data.classitems) {
            if (String.valueOf(item.type).equals(r.get("filter"))) {
                double score = 0;
                for (ClassMark mark : marks) {
                    score += mark.itemid.equals(item.id) ? mark.score : 0;
                }
                total += score;
                list.add(map("id", item.id, "name", item.name, "score", single ? number(score) : ""));
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("contentlist", list);
        answer.put("comment", marks.isEmpty() ? "" : encode(marks.get(marks.size() - 1).comment));
        answer.put("isedit", !single || r.get("startdate").equals(r.get("enddate")) ? 1 : 0);
        answer.put("totalscore", number(total));
        return answer;
    }

    /**
     * userid, type, objectids, data (URL-encoded {"contentlist":[{id,name,score}]}), fullscore,
     * comment (URL-encoded), date → {code,message}: each class's points per item for the day are
     * replaced by the sheet's (an empty score removes them).
     */
    Object classSubmit(Request r) {
        state.needUser(r.need("userid"));
        String date = r.need("date");
        JsonObject sheet = new JsonParser().parse(StandInServer.decode(r.need("data"))).getAsJsonObject();
        List<Map<String, String>> rows = gson.fromJson(sheet.get("contentlist"), new TypeToken<List<Map<String, String>>>() {
        }.getType());
        for (String classid : r.need("objectids").split(",")) {
            if (state.schoolClass(classid) == null) {
                throw new StandInServer.Failure(404, "班级不存在");
            }
            for (Map<String, String> row : rows) {
                data.classmarks.removeIf(m -> m.classid.equals(classid) && m.date.equals(date) && m.itemid.equals(row.get("id")));
                String score = row.get("score") == null ? "" : row.get("score").trim();
                if (!score.isEmpty()) {
                    ClassMark mark = new ClassMark();
                    mark.classid = classid;
                    mark.date = date;
                    mark.itemid = row.get("id");
                    mark.score = Double.parseDouble(score);
                    mark.comment = StandInServer.decode(r.get("comment"));
                    data.classmarks.add(mark);
                }
            }
        }
        return StandInServer.ok("提交成功");
    }

    /** The objects a category scores, as {id,name,headphoto}; type 0 takes the students of the given classes. */
    private List<Map<String, Object>> objectsOf(Category category, State.User rater, List<String> classids) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (category.type == 2) {
            for (State.SchoolClass c : state.classes) {
                if (c.schoolid.equals(category.schoolid)) {
                    list.add(map("id", c.id, "name", c.classname, "headphoto", ""));
                }
            }
            return list;
        }
        for (State.User u : state.users) {
            boolean student = category.type == 0 && "1".equals(u.usertype) && !Collections.disjoint(u.classids, classids);
            boolean teacher = category.type == 1 && "2".equals(u.usertype) && u.schoolid.equals(category.schoolid);
            if ((student || teacher) && !u.userid.equals(rater.userid)) {
                list.add(map("id", u.userid, "name", u.name, "headphoto", u.headphoto));
            }
        }
        return list;
    }

    private String objectName(String objectid, Category category) {
        if (category != null && category.type == 2) {
            State.SchoolClass c = state.schoolClass(objectid);
            return c == null ? "" : c.classname;
        }
        State.User u = state.user(objectid);
        return u == null ? "" : u.name;
    }

    /** The latest score of the object in the category (by the rater, when given). */
    private Given latest(String categoryid, String objectid, String raterid) {
        Given found = null;
        for (Given given : data.scores) {
            if (given.categoryid.equals(categoryid) && given.objectid.equals(objectid)
                    && (raterid == null || given.raterid.equals(raterid))
                    && (found == null || given.datetime.compareTo(found.datetime) >= 0)) {
                found = given;
            }
        }
        return found;
    }

    /** The points of a filled sheet: checked items' inputs and typed values. */
    private static String total(List<Content> contents) {
        double total = 0;
        for (Content c : contents) {
            if (c.type == 0 && c.itemlist != null) {
                for (Item item : c.itemlist) {
                    total += "1".equals(item.checked) ? value(item.input) : 0;
                }
            } else {
                total += value(c.input);
            }
        }
        return number(total);
    }

    private static double value(String input) {
        try {
            return input == null ? 0 : Double.parseDouble(input.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String unit(Content c) {
        return c.unit == null ? "" : c.unit;
    }

    private List<ClassMark> marks(String classid, String start, String end) {
        List<ClassMark> list = new ArrayList<>();
        for (ClassMark mark : data.classmarks) {
            if (mark.classid.equals(classid) && (start.isEmpty() || mark.date.compareTo(start) >= 0)
                    && (end.isEmpty() || mark.date.compareTo(end) <= 0)) {
                list.add(mark);
            }
        }
        return list;
    }

    private ClassItem classItem(String id) {
        for (ClassItem item : data.classitems) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        throw new StandInServer.Failure(404, "评分项不存在");
    }

    private Category category(String id) {
        for (Category c : data.categories) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private Category needCategory(String id) {
        Category c = category(id);
        if (c == null) {
            throw new StandInServer.Failure(404, "评分类别不存在");
        }
        return c;
    }

    private Given needScore(String id) {
        for (Given given : data.scores) {
            if (given.id.equals(id)) {
                return given;
            }
        }
        throw new StandInServer.Failure(404, "评分不存在");
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String encode(String text) {
        try {
            return text == null ? null : URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
