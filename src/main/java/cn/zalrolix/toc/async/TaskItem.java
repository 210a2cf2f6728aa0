/*
 * Flags telling ToCHttpTask which background steps to run; setters return this so they chain, for
 * example new TaskItem().setLogin(true).setQueryMyRoomsDic(true).
 */
package cn.zalrolix.toc.async;

public class TaskItem{
    private boolean login;
    private boolean queryMyRoomsDic;

    public boolean isLogin() {
        return login;
    }

    /**
     * 登陆验证并获取Token
     */
    public TaskItem setLogin(boolean login) {
        this.login = login;
        return this;
    }

    public boolean isQueryMyRoomsDic() {
        return queryMyRoomsDic;
    }

    public TaskItem setQueryMyRoomsDic(boolean queryMyRoomsDic) {
        this.queryMyRoomsDic = queryMyRoomsDic;
        return this;
    }
}
