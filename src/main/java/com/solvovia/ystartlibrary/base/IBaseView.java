/*
 * Callbacks a presenter uses to drive its screen: the loading dialog, failure codes and
 * completion.
 */
package com.solvovia.ystartlibrary.base;

public interface IBaseView{
    //显示加载框
    void showLoading(String text);
    void showLoading(String text, boolean cancelable);
    //关闭加载框
    void closeLoading();

    void onFailure(int errorCode);//当进行数据操作，如果步骤出现问题将返回错误信息，根据错误码类型进行处理

    void onComplete();//完成数据操作后的处理
}
