/*
 * Serializable result that pairs one service info object with a list of question objects; the
 * getter returns the stored list itself, so edits made through it change this result.
 */
package com.dormevio.zhiyue.android.api.model.meta.localservice;

import java.io.Serializable;
import java.util.List;

public class ServiceInfoResultMeta implements Serializable{

    ServiceInfoBvo serviceInfoBvo;
    List<QuestionBvo> questionBvos;

    public ServiceInfoBvo getServiceInfoBvo() {
        return serviceInfoBvo;
    }

    public void setServiceInfoBvo(ServiceInfoBvo serviceInfoBvo) {
        this.serviceInfoBvo = serviceInfoBvo;
    }

    public List<QuestionBvo> getQuestionBvos() {
        return questionBvos;
    }

    public void setQuestionBvos(List<QuestionBvo> questionBvos) {
        this.questionBvos = questionBvos;
    }
}
