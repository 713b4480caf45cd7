package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: the psychology room. Health articles,
// the psychology teachers, and questions put to them with their replies. Answers as the app
// reads them: XHealths {healthlist:[Health]}, XMentalTeachers {mentalteacherlist:[MentalTeacher]},
// XQuestions {questionlist:[Question]}, HttpData. Question and reply texts travel URL-encoded
// (the app encodes what it sends and decodes what it shows); they are kept here as plain text.
// Seed: the "psychology" key of seed.json.

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PsychologyHandlers {

    /** As model.entity.Health reads it. */
    public static class Health {
        public String title;
        public String description = "";
        public String date;
        public String imagepath = "";
        public String contenturl = "";
    }

    /** As model.entity.MentalTeacher reads it; userid is the account that answers. */
    public static class Teacher {
        public String id;
        public String userid;
        public String name;
        public String position = "";
        public String description = "";
        public String headphoto = "";
    }

    public static class Reply {
        public String userid;
        public String date;
        public String content;
    }

    /** A question: type "0" anonymous, "1" named; objectids: the userids of the teachers asked. */
    public static class Question {
        public String id;
        public String userid;
        public String type = "1";
        public String content;
        public String date;
        public List<String> objectids = new ArrayList<>();
        public List<Reply> replies = new ArrayList<>();
    }

    /** The "psychology" part of the seed. */
    public static class PsychologySeed {
        public List<Health> healths = new ArrayList<>();
        public List<Teacher> teachers = new ArrayList<>();
        public List<Question> questions = new ArrayList<>();
    }

    private final State state;
    private final PsychologySeed data;

    public PsychologyHandlers(StandInServer server) throws IOException {
        this.state = server.state();
        this.data = server.seed("psychology", PsychologySeed.class);
        server.on("gethealthlist", this::healths);
        server.on("getmentalteacherlist", this::teachers);
        server.on("getquestionlist", this::questions);
        server.on("submitquestion", this::ask);
        server.on("replyquestion", this::reply);
    }

    /** userid, startpage (from 1), pagecount → the articles, newest first. */
    Object healths(Request r) {
        state.needUser(r.need("userid"));
        List<Health> all = new ArrayList<>(data.healths);
        all.sort(Comparator.comparing((Health h) -> h.date).reversed());
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("healthlist", r.page(all, 20));
        return answer;
    }

    /** userid, startpage, pagecount → the teachers (all of them when no page is asked for). */
    Object teachers(Request r) {
        state.needUser(r.need("userid"));
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("mentalteacherlist", r.has("startpage") ? r.page(data.teachers, 20) : data.teachers);
        return answer;
    }

    /**
     * userid, filter (1 answered, 2 not answered, 0 all), classid, startpage, pagecount → the
     * questions the user asked or was asked, newest first. toreply "1": the user was asked and
     * has not replied yet.
     */
    Object questions(Request r) {
        State.User user = state.needUser(r.need("userid"));
        int filter = r.number("filter", 0);
        List<Question> all = new ArrayList<>();
        for (Question q : data.questions) {
            if ((q.userid.equals(user.userid) || q.objectids.contains(user.userid))
                    && (filter == 0 || (filter == 1) == !q.replies.isEmpty())) {
                all.add(q);
            }
        }
        all.sort(Comparator.comparing((Question q) -> q.date).reversed());
        List<Object> shown = new ArrayList<>();
        for (Question q : r.page(all, 20)) {
            shown.add(shown(q, user.userid));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("questionlist", shown);
        return answer;
    }

    /** userid, type, content (URL-encoded), objectids (teachers' userids, ","-joined) */
    Object ask(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Question q = new Question();
        q.id = state.newId();
        q.userid = user.userid;
        q.type = r.get("type").equals("0") ? "0" : "1";
        q.content = StandInServer.decode(r.need("content"));
        q.date = state.now();
        for (String id : r.need("objectids").split(",")) {
            if (teacher(id.trim()) == null) {
                throw new StandInServer.Failure(404, "心理老师不存在");
            }
            q.objectids.add(id.trim());
        }
        data.questions.add(q);
        return StandInServer.ok("提问成功");
    }

    /** userid, questionid, content (URL-encoded) → a reply by one of the teachers asked. */
    Object reply(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String id = r.need("questionid");
        Question q = null;
        for (Question each : data.questions) {
            if (each.id.equals(id)) {
                q = each;
            }
        }
        if (q == null) {
            throw new StandInServer.Failure(404, "问题不存在");
        }
        if (!q.objectids.contains(user.userid)) {
            throw new StandInServer.Failure(403, "该问题不是问您的");
        }
        Reply reply = new Reply();
        reply.userid = user.userid;
        reply.date = state.now();
        reply.content = StandInServer.decode(r.need("content"));
        q.replies.add(reply);
        return StandInServer.ok("回复成功");
    }

    /** As model.entity.Question reads it: {id,name,date,content,status,toreply,replylist}. */
    private Map<String, Object> shown(Question q, String viewer) {
        State.User asker = state.user(q.userid);
        boolean replied = false;
        List<Object> replies = new ArrayList<>();
        for (Reply reply : q.replies) {
            replied |= reply.userid.equals(viewer);
            Map<String, Object> shown = new LinkedHashMap<>();
            shown.put("name", name(reply.userid));
            shown.put("date", reply.date);
            shown.put("content", encode(reply.content));
            replies.add(shown);
        }
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("id", q.id);
        question.put("name", q.type.equals("0") ? "匿名" : asker == null ? "" : asker.name);
        question.put("date", q.date);
        question.put("content", encode(q.content));
        question.put("status", q.replies.isEmpty() ? "0" : "1");
        question.put("toreply", q.objectids.contains(viewer) && !replied ? "1" : "0");
        question.put("replylist", replies);
        return question;
    }

    /** A teacher's name for a reply: the teacher's entry, else the account's name. */
    private String name(String userid) {
        Teacher t = teacher(userid);
        State.User u = state.user(userid);
        return t != null ? t.name : u == null ? "" : u.name;
    }

    private Teacher teacher(String userid) {
        for (Teacher t : data.teachers) {
            if (t.userid.equals(userid)) {
                return t;
            }
        }
        return null;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
