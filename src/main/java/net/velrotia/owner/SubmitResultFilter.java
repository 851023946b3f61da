/*
 * Maps a parsed publish response to its Data object. Every unsuccessful case becomes an
 * IllegalStateException, which SubmitErrorAction recognises and shows.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import net.velrotia.owner.vo.technician.TechnicianDemandVO;

import rx.functions.Func1;

/**
 * 发布需求的返回：成功时取出其中的数据（新需求的 id）；不成功时抛出带服务端提示的异常，交给错误处理。
 */
class SubmitResultFilter implements Func1<TechnicianDemandVO, TechnicianDemandVO.Data> {

    final TechnicianDemandActivity activity;

    SubmitResultFilter(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public TechnicianDemandVO.Data call(TechnicianDemandVO vo) {
        // All three checks must pass; a null VO, a false success flag or missing data each fall
        // through to the throw.
        if (vo != null && vo.isSuccess() && vo.getData() != null) {
            return vo.getData();
        }
        String msg = vo != null ? vo.getMsg() : null;
        // For example, a failed response with an empty msg throws with the fallback text.
        throw new IllegalStateException(TextUtils.isEmpty(msg) ? "发布失败" : msg);
    }
}
