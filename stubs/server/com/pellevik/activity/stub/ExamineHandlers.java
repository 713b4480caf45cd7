package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: approvals. An application has a type, a
// content, attachments (upfilelist type 9) and a chain of examiners, each with an own status;
// the application's status is "1" pending, "2" agreed, "3" refused, "4" withdrawn. Answers as the
// app reads them: XExamineCount {processed,untreated}, XExamineTypes {typelist:[Choose]},
// XApproves {approvelist:[Approve]}, XApproveDetail {approve}, XExaminers {userlist:[Examiner]},
// XCreateApprove {contentid}, HttpData. Seed: the "examine" key of seed.json.

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamineHandlers {

    /** As model.entity.Choose reads it. */
    public static class Type {
        public String id;
        public String name;
        public String imagepath = "";
    }

    /** One examiner of an application and the examiner's own status and reason. */
    public static class Step {
        public String userid;
        public String status = "1";
        public String reason = "";
    }

    /** An application; shown as model.entity.Approve through shown(). */
    public static class Application {
        public String id;
        public String userid;
        public String typeid;
        public String content = "";
        public String datetime;
        public String status = "1";
        public List<State.Image> images = new ArrayList<>();
        public List<Step> steps = new ArrayList<>();
    }

    /** The "examine" part of the seed. */
    public static class ExamineSeed {
        public List<Type> types = new ArrayList<>();
        public List<Application> applications = new ArrayList<>();
    }

    private final State state;
    private final ExamineSeed data;

    public ExamineHandlers(StandInServer server) throws IOException {
        this.state = server.state();
        this.data = server.seed("examine", ExamineSeed.class);
        server.on("getapprovecount", this::count);
        server.on("getapprovetypelist", this::types);
        server.on("getapprovelist", this::list);
        server.on("getapproveslist", this::examiners);
        server.on("addapprove", this::add);
        server.on("getapproveinfo", this::info);
        server.on("editapprove", this::edit);
        server.on("submitapprove", this::submit);
        server.on("removeapprove", this::remove);
        server.onUpload("9", this::attach);
    }

    /** userid → processed: the user's applications still pending; untreated: those waiting on the user. */
    Object count(Request r) {
        State.User user = state.needUser(r.need("userid"));
        int processed = 0;
        int untreated = 0;
        for (Application a : data.applications) {
            if (a.userid.equals(user.userid) && a.status.equals("1")) {
                processed++;
            }
            Step step = step(a, user.userid);
            if (step != null && step.status.equals("1") && a.status.equals("1")) {
                untreated++;
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("processed", String.valueOf(processed));
        answer.put("untreated", String.valueOf(untreated));
        return answer;
    }

    Object types(Request r) {
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("typelist", data.types);
        return answer;
    }

    /**
     * userid, type (0 the user's applications, 1 those the user examines), status (0 all),
     * typeid, startpage (from 1), pagecount → newest first.
     */
    Object list(Request r) {
        State.User user = state.needUser(r.need("userid"));
        boolean mine = r.number("type", 0) == 0;
        String status = r.get("status");
        List<Application> all = new ArrayList<>();
        for (Application a : data.applications) {
            if ((mine ? a.userid.equals(user.userid) : step(a, user.userid) != null)
                    && (status.isEmpty() || status.equals("0") || status.equals(a.status))
                    && (r.get("typeid").isEmpty() || r.get("typeid").equals(a.typeid))) {
                all.add(a);
            }
        }
        all.sort(Comparator.comparing((Application a) -> a.datetime).reversed());
        int page = Math.max(1, r.number("startpage", 1));
        int size = Math.max(1, r.number("pagecount", 20));
        List<Object> shown = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            shown.add(shown(all.get(i)));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("approvelist", shown);
        return answer;
    }

    /**
     * userid, applyid → the staff of the user's school who may examine: not the user, and for an
     * application, not its applicant nor anyone already in its chain.
     */
    Object examiners(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Application a = r.get("applyid").isEmpty() ? null : needApplication(r.get("applyid"));
        List<Object> list = new ArrayList<>();
        for (State.User u : state.users) {
            if (!u.usertype.equals("1") && u.schoolid.equals(user.schoolid) && !u.userid.equals(user.userid)
                    && (a == null || (!a.userid.equals(u.userid) && step(a, u.userid) == null))) {
                list.add(examiner(u, null));
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("userlist", list);
        return answer;
    }

    /** userid, tag, typeid, content (URL-encoded by the app), approveid → {contentid} */
    Object add(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Application a = new Application();
        a.id = state.newId();
        a.userid = user.userid;
        a.typeid = needType(r.need("typeid")).id;
        a.content = StandInServer.decode(r.need("content"));
        a.datetime = state.now();
        a.steps.add(newStep(r.need("approveid")));
        data.applications.add(a);
        Map<String, Object> answer = StandInServer.ok("创建成功");
        answer.put("contentid", a.id);
        return answer;
    }

    /** upfilelist type 9: the files become the attachments of application contentid. */
    void attach(Request r, List<StandInServer.StoredFile> files) {
        Application a = needApplication(r.need("contentid"));
        for (StandInServer.StoredFile f : files) {
            a.images.add(new State.Image(f.id, f.url));
        }
    }

    /** userid, applyid → {approve}: for the applicant and the examiners only. */
    Object info(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Application a = needApplication(r.need("applyid"));
        if (!a.userid.equals(user.userid) && step(a, user.userid) == null) {
            throw new StandInServer.Failure(403, "无权查看该申请");
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("approve", shown(a));
        return answer;
    }

    /**
     * applyid, userid, typeid, content (both left as they were when not sent), approveid → the
     * applicant's withdrawn application goes to the new examiner again, pending.
     */
    Object edit(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Application a = needApplication(r.need("applyid"));
        if (!a.userid.equals(user.userid)) {
            throw new StandInServer.Failure(403, "只能修改自己的申请");
        }
        if (!a.status.equals("4")) {
            throw new StandInServer.Failure(409, "只能修改已撤回的申请");
        }
        Step step = newStep(r.need("approveid"));
        if (!r.get("typeid").isEmpty()) {
            a.typeid = needType(r.get("typeid")).id;
        }
        if (!r.get("content").isEmpty()) {
            a.content = StandInServer.decode(r.get("content"));
        }
        a.steps.clear();
        a.steps.add(step);
        a.status = "1";
        a.datetime = state.now();
        return StandInServer.ok("修改成功");
    }

    /**
     * userid, applyid, agree (1/0), finish (1 ends the chain), nextto, reason → the examiner
     * whose turn it is agrees (ending it or passing it on to nextto) or refuses.
     */
    Object submit(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Application a = needApplication(r.need("applyid"));
        Step step = step(a, user.userid);
        if (step == null || !step.status.equals("1") || !a.status.equals("1")) {
            throw new StandInServer.Failure(409, "该申请不在您的待审批中");
        }
        step.reason = r.get("reason");
        if (!r.get("agree").equals("1")) {
            step.status = "3";
            a.status = "3";
            return StandInServer.ok("已拒绝该申请");
        }
        if (r.get("finish").equals("1")) {
            step.status = "2";
            a.status = "2";
            return StandInServer.ok("已同意该申请");
        }
        String next = r.need("nextto");
        if (next.equals(a.userid) || step(a, next) != null) {
            throw new StandInServer.Failure(409, "该审批人已在审批流程中");
        }
        Step added = newStep(next);
        step.status = "2";
        a.steps.add(added);
        return StandInServer.ok("已同意并转交下一审批人");
    }

    /** userid, applyid → the applicant withdraws a pending application. */
    Object remove(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Application a = needApplication(r.need("applyid"));
        if (!a.userid.equals(user.userid)) {
            throw new StandInServer.Failure(403, "只能撤回自己的申请");
        }
        if (!a.status.equals("1")) {
            throw new StandInServer.Failure(409, "该申请已审批，不能撤回");
        }
        a.status = "4";
        for (Step s : a.steps) {
            if (s.status.equals("1")) {
                s.status = "4";
            }
        }
        return StandInServer.ok("撤回成功");
    }

    private Map<String, Object> shown(Application a) {
        State.User applicant = state.user(a.userid);
        Type type = type(a.typeid);
        Map<String, Object> approve = new LinkedHashMap<>();
        approve.put("id", a.id);
        approve.put("name", applicant == null ? "" : applicant.name);
        approve.put("headphoto", applicant == null ? "" : applicant.headphoto);
        approve.put("typeid", a.typeid);
        approve.put("typename", type == null ? "" : type.name);
        approve.put("content", a.content);
        approve.put("datetime", a.datetime);
        approve.put("status", a.status);
        approve.put("images", a.images);
        List<Object> users = new ArrayList<>();
        for (Step s : a.steps) {
            State.User u = state.user(s.userid);
            if (u != null) {
                users.add(examiner(u, s));
            }
        }
        approve.put("userlist", users);
        return approve;
    }

    /** As model.entity.Examiner reads it: the user, with the step's status and reason. */
    private Map<String, Object> examiner(State.User u, Step s) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", u.userid);
        e.put("username", u.name);
        e.put("name", u.name);
        e.put("headphoto", u.headphoto);
        e.put("status", s == null ? "" : s.status);
        e.put("reason", s == null ? "" : s.reason);
        return e;
    }

    private Step newStep(String userid) {
        State.User u = state.user(userid);
        if (u == null || u.usertype.equals("1")) {
            throw new StandInServer.Failure(404, "审批人不存在");
        }
        Step s = new Step();
        s.userid = userid;
        return s;
    }

    private static Step step(Application a, String userid) {
        for (Step s : a.steps) {
            if (s.userid.equals(userid)) {
                return s;
            }
        }
        return null;
    }

    private Application needApplication(String id) {
        for (Application a : data.applications) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new StandInServer.Failure(404, "申请不存在");
    }

    private Type type(String id) {
        for (Type t : data.types) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    private Type needType(String id) {
        Type t = type(id);
        if (t == null) {
            throw new StandInServer.Failure(404, "申请类型不存在");
        }
        return t;
    }

}
