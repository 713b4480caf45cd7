package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: attendance. A school's attendance
// sessions (name, daily start and end time "HH:mm", made by a head teacher, usertype "3") and
// each member's sign-in and sign-out of a session on a day (time, address, status). Lists and the
// day's record as XAttendanceData, the sign list as XAttendancePeople. Seeded from the
// "attendance" key of seed.json.

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AttendanceHandlers {

    /** The "attendance" part of the seed. */
    public static class AttendanceSeed {
        public List<Session> sessions = new ArrayList<>();
        public List<Record> records = new ArrayList<>();
    }

    /** A session; date is the day it was made (yyyy-MM-dd). */
    public static class Session {
        public String id;
        public String schoolid;
        public String userid;
        public String name;
        public String starttime;
        public String endtime;
        public String date;
    }

    /** One member's signing of a session on a day; sign "1" / "2" late, signout "1" / "2" early, "0" not yet. */
    public static class Record {
        public String id;
        public String signedid;
        public String userid;
        public String date;
        public String signtime = "";
        public String signaddress = "";
        public String sign = "0";
        public String signouttime = "";
        public String signoutaddress = "";
        public String signout = "0";
    }

    private final State state;
    private final AttendanceSeed data;

    public AttendanceHandlers(StandInServer server) throws IOException {
        this.state = server.state();
        this.data = server.seed("attendance", AttendanceSeed.class);
        server.on("getsignedlist", this::list);
        server.on("gethistorylist", this::history);
        server.on("addsigned", this::add);
        server.on("editsigned", this::edit);
        server.on("getsignedinfo", this::info);
        server.on("signed", this::signIn);
        server.on("signedout", this::signOut);
        server.on("getsignuserlist", this::people);
    }

    /** userid, startpage, pagecount → {signedlist:[{id,name,starttime,endtime,date}]}: the school's sessions, newest first. */
    Object list(Request r) {
        return sessions(r, "", "", "");
    }

    /**
     * userid, searchkey (in the name), startdate, enddate (yyyy-MM-dd, either may be empty),
     * startpage, pagecount → the sessions made in the range, as getsignedlist.
     */
    Object history(Request r) {
        return sessions(r, r.get("searchkey"), r.get("startdate"), r.get("enddate"));
    }

    private Object sessions(Request r, String key, String start, String end) {
        State.User user = state.needUser(r.need("userid"));
        List<Object> all = new ArrayList<>();
        for (int i = data.sessions.size() - 1; i >= 0; i--) {
            Session s = data.sessions.get(i);
            if (s.schoolid.equals(user.schoolid) && s.name.contains(key)
                    && (start.isEmpty() || s.date.compareTo(start) >= 0) && (end.isEmpty() || s.date.compareTo(end) <= 0)) {
                all.add(ScoreHandlers.map("id", s.id, "name", s.name, "starttime", s.starttime, "endtime", s.endtime, "date", s.date));
            }
        }
        all.sort((a, b) -> ((String) ((Map<?, ?>) b).get("date")).compareTo((String) ((Map<?, ?>) a).get("date")));
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("signedlist", r.page(all, 20));
        return answer;
    }

    /** name, starttime, endtime, userid (a head teacher) → {code,message}: a new session of the school, made today. */
    Object add(Request r) {
        State.User user = needAdmin(r);
        Session s = new Session();
        s.id = state.newId();
        s.schoolid = user.schoolid;
        s.userid = user.userid;
        s.date = today();
        fill(s, r);
        data.sessions.add(s);
        return StandInServer.ok("创建成功");
    }

    /** signedid, name, starttime, endtime, userid (a head teacher) → {code,message}. */
    Object edit(Request r) {
        State.User user = needAdmin(r);
        Session s = needSession(r.need("signedid"));
        if (!s.schoolid.equals(user.schoolid)) {
            throw new StandInServer.Failure(403, "不能修改其他学校的考勤");
        }
        fill(s, r);
        return StandInServer.ok("修改成功");
    }

    private void fill(Session s, Request r) {
        String start = r.need("starttime");
        String end = r.need("endtime");
        if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d")) {
            throw new StandInServer.Failure(400, "时间格式不正确");
        }
        if (end.compareTo(start) < 0) {
            throw new StandInServer.Failure(400, "结束时间不能小于开始时间");
        }
        s.name = r.need("name");
        s.starttime = start;
        s.endtime = end;
    }

    /**
     * userid, signedid → {signed:{id,date,name,starttime,endtime,signtime,signaddress,sign,
     * signouttime,signoutaddress,signout}}: the session with the user's record of today.
     */
    Object info(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Session s = needSession(r.need("signedid"));
        Record today = record(s.id, user.userid, false);
        Map<String, Object> signed = ScoreHandlers.map("id", s.id, "date", today(), "name", s.name,
                "starttime", s.starttime, "endtime", s.endtime);
        signed.put("signtime", today == null ? "" : today.signtime);
        signed.put("signaddress", today == null ? "" : today.signaddress);
        signed.put("sign", today == null ? "0" : today.sign);
        signed.put("signouttime", today == null ? "" : today.signouttime);
        signed.put("signoutaddress", today == null ? "" : today.signoutaddress);
        signed.put("signout", today == null ? "0" : today.signout);
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("signed", signed);
        return answer;
    }

    /** userid, signedid, address → {code,message}: signs in for today, late ("2") after the start time. */
    Object signIn(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Session s = needSession(r.need("signedid"));
        String address = r.need("address");
        Record today = record(s.id, user.userid, true);
        if (!"0".equals(today.sign)) {
            throw new StandInServer.Failure(409, "今日已签到");
        }
        today.signtime = time();
        today.signaddress = address;
        today.sign = today.signtime.compareTo(s.starttime) > 0 ? "2" : "1";
        return StandInServer.ok("签到成功");
    }

    /** userid, signedid, address → {code,message}: signs out for today, early ("2") before the end time. */
    Object signOut(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Session s = needSession(r.need("signedid"));
        String address = r.need("address");
        Record today = record(s.id, user.userid, false);
        if (today == null || "0".equals(today.sign)) {
            throw new StandInServer.Failure(400, "请先签到");
        }
        if (!"0".equals(today.signout)) {
            throw new StandInServer.Failure(409, "今日已签退");
        }
        today.signouttime = time();
        today.signoutaddress = address;
        today.signout = today.signouttime.compareTo(s.endtime) < 0 ? "2" : "1";
        return StandInServer.ok("签退成功");
    }

    /**
     * userid, signedid, startpage, pagecount → {userlist:[AttendancePeople]}: the school's staff
     * (usertype other than "1") with their record of today.
     */
    Object people(Request r) {
        state.needUser(r.need("userid"));
        Session s = needSession(r.need("signedid"));
        List<Object> all = new ArrayList<>();
        for (State.User u : state.users) {
            if (u.schoolid.equals(s.schoolid) && !"1".equals(u.usertype)) {
                Record today = record(s.id, u.userid, false);
                Map<String, Object> person = ScoreHandlers.map("id", today == null ? "" : today.id, "userid", u.userid,
                        "signname", s.name, "username", u.name, "headphoto", u.headphoto);
                person.put("signtime", today == null ? "" : today.signtime);
                person.put("sign", today == null ? "0" : today.sign);
                person.put("signaddress", today == null ? "" : today.signaddress);
                person.put("signouttime", today == null ? "" : today.signouttime);
                person.put("signout", today == null ? "0" : today.signout);
                person.put("signoutaddress", today == null ? "" : today.signoutaddress);
                all.add(person);
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("userlist", r.page(all, 20));
        return answer;
    }

    private State.User needAdmin(Request r) {
        State.User user = state.needUser(r.need("userid"));
        if (!"3".equals(user.usertype)) {
            throw new StandInServer.Failure(403, "您不是管理员,不能创建考勤");
        }
        return user;
    }

    private Session needSession(String id) {
        for (Session s : data.sessions) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new StandInServer.Failure(404, "考勤不存在");
    }

    /** The user's record of the session today; a new one when asked to make it. */
    private Record record(String signedid, String userid, boolean make) {
        String today = today();
        for (Record rec : data.records) {
            if (rec.signedid.equals(signedid) && rec.userid.equals(userid) && rec.date.equals(today)) {
                return rec;
            }
        }
        if (!make) {
            return null;
        }
        Record rec = new Record();
        rec.id = state.newId();
        rec.signedid = signedid;
        rec.userid = userid;
        rec.date = today;
        data.records.add(rec);
        return rec;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String time() {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }
}
