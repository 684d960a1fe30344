/*
 * Parses an HTML fragment with Jsoup and sets every img tag to width 60% and height auto, so
 * pictures scale with the view. It returns the whole serialised document, including the html and
 * body wrapper that Jsoup adds.
 */
package com.brilanix.huayu.huayulive.utils;

import com.socks.library.KLog;
import com.solvovia.ystartlibrary.application.Yapplication;
import com.solvovia.ystartlibrary.utils.DensityUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlFormat {
    public static String getNewContent(String htmltext){
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element:elements){
            int width = DensityUtil.px2dip(Yapplication.getInstance(), DensityUtil.getWidth(Yapplication.getInstance()));
            KLog.i("?daf:"+element.attr("width"));
            element.attr("width","60%").attr("height","auto");;
        }
        return  doc.toString();
    }
}
