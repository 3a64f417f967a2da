/*
 * Builds the request body for service 100, wrapping one SysStudentInfo under studentInfo; body
 * stays null until setBody is called, so set it before the request is used.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 100 保存学生资料：{studentInfo: SysStudentInfo}。
 */
public class Service_100Request extends Request {

    private RequestBody body;

    public RequestBody getBody() {
        return body;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

    public static class RequestBody {
        private SysStudentInfo studentInfo;

        public SysStudentInfo getStudentInfo() {
            return studentInfo;
        }

        public void setStudentInfo(SysStudentInfo studentInfo) {
            this.studentInfo = studentInfo;
        }
    }
}
