package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: accounts. Sign in, captchas, register,
// password reset, a user's data and its update, and the photo upload (upfilelist type 1).
// Answers as the app reads them: XUser {code,message,result:User}, XVerifyCode
// {code,message,userid,username,captcha}, HttpData {code,message}.

import java.util.List;
import java.util.Map;
import java.util.Random;

public class UserHandlers {

    private final State state;
    private final Random random = new Random();

    public UserHandlers(StandInServer server) {
        this.state = server.state();
        server.on("userlogin", this::login);
        server.on("getcaptcha", this::captcha);
        server.on("userregister", this::register);
        server.on("updatepassword", this::updatePassword);
        server.on("getuserinfo", this::userInfo);
        server.on("userupdate", this::update);
        server.onUpload("1", this::photo);
    }

    /** username, password, deviceid → {code,message,result:User} */
    Object login(Request r) {
        State.User user = state.userByName(r.need("username"));
        if (user == null) {
            throw new StandInServer.Failure(404, "用户不存在");
        }
        if (!user.password.equals(r.get("password"))) {
            throw new StandInServer.Failure(401, "密码错误");
        }
        user.deviceid = r.get("deviceid");
        return withUser("登录成功", user);
    }

    /**
     * type 3 (register): the number must be free; type 1 (forgotten password): the account must
     * exist. Makes a six-digit code for the number → {code,message,userid,username,captcha}.
     */
    Object captcha(Request r) {
        String username = r.need("username");
        String type = r.need("type");
        State.User user = state.userByName(username);
        if ("3".equals(type) && user != null) {
            throw new StandInServer.Failure(409, "该手机号已注册");
        }
        if ("1".equals(type) && user == null) {
            throw new StandInServer.Failure(404, "该手机号未注册");
        }
        if (!"1".equals(type) && !"3".equals(type)) {
            throw new StandInServer.Failure(400, "验证码类型错误: " + type);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        state.captchas.put(username, code);
        Map<String, Object> answer = StandInServer.ok("验证码已发送");
        if (user != null) {
            answer.put("userid", user.userid);
        }
        answer.put("username", username);
        answer.put("captcha", code);
        return answer;
    }

    /** username, usertype, password, deviceid, smscode → {code,message,result:User} */
    Object register(Request r) {
        String username = r.need("username");
        String password = r.need("password");
        if (state.userByName(username) != null) {
            throw new StandInServer.Failure(409, "该手机号已注册");
        }
        checkCaptcha(username, r.need("smscode"));
        State.User user = new State.User();
        user.userid = state.newId();
        user.username = username;
        user.mobile = username;
        user.password = password;
        user.usertype = r.get("usertype").isEmpty() ? "1" : r.get("usertype");
        user.headphoto = state.defaultHeadphoto;
        user.deviceid = r.get("deviceid");
        state.users.add(user);
        state.captchas.remove(username);
        return withUser("注册成功", user);
    }

    /** userid, captcha, username, password → {code,message} */
    Object updatePassword(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String username = r.need("username");
        if (!user.username.equals(username)) {
            throw new StandInServer.Failure(400, "手机号与账号不符");
        }
        String password = r.need("password");
        checkCaptcha(username, r.need("captcha"));
        user.password = password;
        state.captchas.remove(username);
        return StandInServer.ok("修改密码成功");
    }

    /** userid → {code,message,result:User} */
    Object userInfo(Request r) {
        return withUser("", state.needUser(r.need("userid")));
    }

    /** userid and any of name, nickname, mobile, email, teach, headphoto → {code,message,result:User} */
    Object update(Request r) {
        State.User user = state.needUser(r.need("userid"));
        if (r.has("name")) {
            user.name = r.get("name");
        }
        if (r.has("nickname")) {
            user.nickname = r.get("nickname");
        }
        if (r.has("mobile")) {
            user.mobile = r.get("mobile");
        }
        if (r.has("email")) {
            user.email = r.get("email");
        }
        if (r.has("teach")) {
            user.teach = r.get("teach");
        }
        if (r.has("headphoto")) {
            user.headphoto = r.get("headphoto");
        }
        return withUser("修改成功", user);
    }

    /** upfilelist type 1: the first image becomes the sender's photo. */
    void photo(Request r, List<StandInServer.StoredFile> files) {
        State.User user = state.needUser(r.need("userid"));
        for (StandInServer.StoredFile f : files) {
            if (f.part.equals("imageFile")) {
                user.headphoto = f.url;
                return;
            }
        }
    }

    private void checkCaptcha(String username, String captcha) {
        if (!captcha.equals(state.captchas.get(username))) {
            throw new StandInServer.Failure(403, "验证码错误");
        }
    }

    private static Map<String, Object> withUser(String message, State.User user) {
        Map<String, Object> answer = StandInServer.ok(message);
        answer.put("result", user);
        return answer;
    }
}
