package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: the main screen and the class tab.
// Unread counts (XCount), the update check (XUpdate), the class ads (XAdvertisements), the class
// feed (XNotices), the user's classes (XClassEntities), joining a class and deleting one's own
// notice (HttpData).

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class HomeHandlers {

    private final State state;

    public HomeHandlers(StandInServer server) {
        this.state = server.state();
        server.on("gethomenoread", this::unread);
        server.on("checkupdate", this::checkUpdate);
        server.on("getclassadlist", this::ads);
        server.on("getclasshomelist", this::classHome);
        server.on("getclasslist", this::classList);
        server.on("joinclass", this::joinClass);
        server.on("deletenotice", this::deleteNotice);
    }

    /** userid, classid (default: the user's) → {code,message,noticecount,spacecount} */
    Object unread(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String classid = r.get("classid").isEmpty() ? user.classid : r.get("classid");
        int notices = 0;
        for (State.Notice n : state.notices) {
            if (n.classids.contains(classid) && !n.readers.contains(user.userid)) {
                notices++;
            }
        }
        int spaces = 0;
        for (State.Space s : state.spaces) {
            if (classid.equals(s.classid) && !s.readers.contains(user.userid)) {
                spaces++;
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("noticecount", String.valueOf(notices));
        answer.put("spacecount", String.valueOf(spaces));
        return answer;
    }

    /** userid → {code,message,result:{vercode,apkurl}}: the server's current release. */
    Object checkUpdate(Request r) {
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("result", state.version);
        return answer;
    }

    /** userid → {code,message,adlist:[{id,title,imagepath}]}: the ads of the user's school. */
    Object ads(Request r) {
        State.User user = state.needUser(r.need("userid"));
        List<State.Ad> list = new ArrayList<>();
        for (State.Ad ad : state.ads) {
            if (ad.schoolid.isEmpty() || ad.schoolid.equals(user.schoolid)) {
                list.add(ad);
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("adlist", list);
        return answer;
    }

    /**
     * userid, classid (default: the user's), type, startpage (from 1), pagecount → the class's
     * notices, newest first: {code,message,totalcount,contentlist:[Notice]}
     */
    Object classHome(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String classid = r.get("classid").isEmpty() ? user.classid : r.get("classid");
        List<State.Notice> all = new ArrayList<>();
        for (State.Notice n : state.notices) {
            if (n.classids.contains(classid)) {
                all.add(n);
            }
        }
        all.sort(Comparator.comparing((State.Notice n) -> n.datetime).reversed());
        int page = Math.max(1, r.number("startpage", 1));
        int size = Math.max(1, r.number("pagecount", 10));
        List<State.Notice> shown = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            shown.add(all.get(i).shownTo(state, user.userid));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("totalcount", all.size());
        answer.put("contentlist", shown);
        return answer;
    }

    /** userid → {code,message,classlist:[{id,classname}]}: the user's classes, the current one first. */
    Object classList(Request r) {
        State.User user = state.needUser(r.need("userid"));
        List<State.SchoolClass> list = new ArrayList<>();
        for (String id : user.classids) {
            State.SchoolClass c = state.schoolClass(id);
            if (c != null) {
                list.add(id.equals(user.classid) ? 0 : list.size(), c);
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("classlist", list);
        return answer;
    }

    /**
     * userid, username (mobile), name (identity), invitecode → {code,message}. The invite code
     * names the class; the user joins it at once and it becomes the current class if none was.
     */
    Object joinClass(Request r) {
        State.User user = state.needUser(r.need("userid"));
        State.SchoolClass c = state.classByInvite(r.need("invitecode"));
        if (c == null) {
            throw new StandInServer.Failure(404, "邀请码不正确");
        }
        if (user.classids.contains(c.id)) {
            throw new StandInServer.Failure(409, "您已在该班级中");
        }
        user.classids.add(c.id);
        if (user.classid.isEmpty()) {
            State.School school = state.school(c.schoolid);
            user.classid = c.id;
            user.gradeclass = c.classname;
            user.schoolid = c.schoolid;
            user.school = school == null ? "" : school.name;
            user.invitecode = c.invitecode;
        }
        if (r.has("name") && !r.get("name").isEmpty()) {
            user.name = r.get("name");
        }
        if (r.has("username") && !r.get("username").isEmpty()) {
            user.mobile = r.get("username");
        }
        user.joinclass = "1";
        return StandInServer.ok("已加入" + c.classname);
    }

    /** userid, noticeid → {code,message}: the notice's author removes it. */
    Object deleteNotice(Request r) {
        State.Notice n = state.notice(r.need("noticeid"));
        if (n == null) {
            throw new StandInServer.Failure(404, "公告不存在");
        }
        if (!n.userid.equals(r.need("userid"))) {
            throw new StandInServer.Failure(403, "您不能删除别人公告");
        }
        state.notices.remove(n);
        return StandInServer.ok("删除成功");
    }
}
