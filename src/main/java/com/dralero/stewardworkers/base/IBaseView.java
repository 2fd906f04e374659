/*
 * Contract for a view that can show or hide a loading indicator and show short or long toasts.
 */
package com.dralero.stewardworkers.base;

public interface IBaseView {


    void showLoading();


    void hideLoading();


    void toastShort(String msg);


    void toastLong(String msg);
}
