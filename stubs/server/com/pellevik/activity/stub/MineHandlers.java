package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: the mine tab. Receiver addresses
// (XReceivers {code,message,totalcount,receiverlist}), the points history (XIntegration
// {code,message,totalcount,pointlist}) and feedback (kept in State.feedbacks). Addresses and
// points are this area's own part of the seed (key "mine"). The user's data and photo are
// UserHandlers' (getuserinfo, userupdate, upfilelist type 1).

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MineHandlers {

    /** A receiver address as model.entity.Receiver reads it; isdefault "1" or "0". */
    public static class Receiver {
        public String id;
        public String userid;
        public String isdefault = "0";
        public String consignee = "";
        public String areaname = "";
        public String address = "";
        public String phone = "";
        public String zipcode = "";
    }

    /** One entry of a user's points history as model.entity.Integration reads it (value "+5"). */
    public static class Point {
        public String id;
        public String title = "";
        public String value = "";
        public String datetime;
        @State.Hidden public String userid;
    }

    /** Feedback sent from the system settings. */
    public static class Feedback {
        public String id;
        public String userid;
        public String content;
        public String datetime;
    }

    /** The "mine" key of seed.json. */
    public static class MineSeed {
        public List<Receiver> receivers = new ArrayList<>();
        public List<Point> points = new ArrayList<>();
    }

    private final State state;
    private final MineSeed data;

    public MineHandlers(StandInServer server) throws IOException {
        this.state = server.state();
        this.data = server.seed("mine", MineSeed.class);
        server.on("getreceiverlist", this::receiverList);
        server.on("addreceiver", this::addReceiver);
        server.on("updatereceiver", this::updateReceiver);
        server.on("deletereceiver", this::deleteReceiver);
        server.on("getmypointlist", this::pointList);
        server.on("addfeedback", this::addFeedback);
    }

    /** userid → {code,message,totalcount,receiverlist:[Receiver]} */
    Object receiverList(Request r) {
        List<Receiver> list = receiversOf(state.needUser(r.need("userid")).userid);
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("totalcount", list.size());
        answer.put("receiverlist", list);
        return answer;
    }

    /**
     * userid, consignee, phone, areaname, address → {code,message}. The app URL-encodes the
     * consignee, area and address once more before sending them. A user's first address becomes
     * the default.
     */
    Object addReceiver(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Receiver receiver = new Receiver();
        receiver.id = state.newId();
        receiver.userid = user.userid;
        receiver.consignee = StandInServer.decode(r.need("consignee"));
        receiver.phone = r.need("phone");
        receiver.areaname = StandInServer.decode(r.need("areaname"));
        receiver.address = StandInServer.decode(r.need("address"));
        receiver.isdefault = receiversOf(user.userid).isEmpty() ? "1" : "0";
        data.receivers.add(receiver);
        return StandInServer.ok("添加成功");
    }

    /**
     * userid, receiverid and isdefault ("1" makes it the only default) or any of consignee,
     * phone, areaname, address (encoded as in addreceiver) → {code,message}
     */
    Object updateReceiver(Request r) {
        Receiver receiver = needReceiver(r);
        if (r.has("isdefault")) {
            if ("1".equals(r.get("isdefault"))) {
                for (Receiver other : receiversOf(receiver.userid)) {
                    other.isdefault = "0";
                }
            }
            receiver.isdefault = "1".equals(r.get("isdefault")) ? "1" : "0";
        }
        if (r.has("consignee")) {
            receiver.consignee = StandInServer.decode(r.get("consignee"));
        }
        if (r.has("phone")) {
            receiver.phone = r.get("phone");
        }
        if (r.has("areaname")) {
            receiver.areaname = StandInServer.decode(r.get("areaname"));
        }
        if (r.has("address")) {
            receiver.address = StandInServer.decode(r.get("address"));
        }
        return StandInServer.ok("修改成功");
    }

    /** userid, receiverid → {code,message} */
    Object deleteReceiver(Request r) {
        data.receivers.remove(needReceiver(r));
        return StandInServer.ok("删除成功");
    }

    /** userid, startpage (from 1), pagecount → the user's points, newest first: {code,message,totalcount,pointlist} */
    Object pointList(Request r) {
        State.User user = state.needUser(r.need("userid"));
        List<Point> all = new ArrayList<>();
        for (Point p : data.points) {
            if (p.userid.equals(user.userid)) {
                all.add(p);
            }
        }
        all.sort(Comparator.comparing((Point p) -> p.datetime).reversed());
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("totalcount", all.size());
        answer.put("pointlist", r.page(all, 20));
        return answer;
    }

    /** userid, content → {code,message} */
    Object addFeedback(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Feedback feedback = new Feedback();
        feedback.id = state.newId();
        feedback.userid = user.userid;
        feedback.content = r.need("content");
        feedback.datetime = state.now();
        state.feedbacks.add(feedback);
        return StandInServer.ok("感谢您的反馈");
    }

    private List<Receiver> receiversOf(String userid) {
        List<Receiver> list = new ArrayList<>();
        for (Receiver receiver : data.receivers) {
            if (receiver.userid.equals(userid)) {
                list.add(receiver);
            }
        }
        return list;
    }

    /** The sender's receiver named by receiverid, or a failure the app shows. */
    private Receiver needReceiver(Request r) {
        String userid = state.needUser(r.need("userid")).userid;
        String id = r.need("receiverid");
        for (Receiver receiver : receiversOf(userid)) {
            if (receiver.id.equals(id)) {
                return receiver;
            }
        }
        throw new StandInServer.Failure(404, "地址不存在");
    }

}
