// Stand-in for Baidu's game SDK: the callback its calls answer through.
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
