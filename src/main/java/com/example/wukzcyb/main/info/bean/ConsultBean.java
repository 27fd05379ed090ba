package com.example.wukzcyb.main.info.bean;

import com.example.wukzcyb.main.jk.bean.NewHomeBean;

/**
 * Consult.getList: the information tab's articles, shaped as the home page's information section.
 */
public class ConsultBean {

    private NewHomeBean.DataBean.InformationBean data;

    public NewHomeBean.DataBean.InformationBean getData() {
        return data;
    }
}
