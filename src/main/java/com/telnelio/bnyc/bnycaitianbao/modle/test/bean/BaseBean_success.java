package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * 测评系统 ashx 接口返回的公共部分：{"success":int, "msg":String, "data":...}，data 由子类声明。
 * 各接口对 success 的约定不同（多数 1 为成功，appGetTestingInfo 为 0，GetStudentInfo 还有 3），由调用处判断。
 */
public class BaseBean_success {

    private int success;
    private String msg;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
