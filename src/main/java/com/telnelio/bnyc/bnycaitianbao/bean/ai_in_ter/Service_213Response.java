/*
 * Response for service 213. It adds a body to the inherited Response fields, and the body's single
 * field, student, reuses the user type from the service 001 reply, so one type describes the user
 * from both replies.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 213 学生信息：body.student，与登录返回的用户同型，调用方存入 SharePreferenceUtil。
 */
public class Service_213Response extends Response {
    private BodyBean body;

    /**
     * Returns null when the reply carried no body, so check it before calling getStudent.
     */
    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private Service_001Response.ResponseBody.UserBean student;

        public Service_001Response.ResponseBody.UserBean getStudent() {
            return student;
        }

        public void setStudent(Service_001Response.ResponseBody.UserBean student) {
            this.student = student;
        }
    }
}
