/*
 * Copies ten views of the coupon screen out of the inflated layout into TicketActivity's fields,
 * and unbind clears the same ten. Each lookup uses findRequiredView, which fails with the quoted
 * field description when an id is absent. castView then converts each view to the field's declared
 * type. No listeners are attached here; TicketActivity.initViews wires them.
 */
package net.velrotia.owner;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TicketActivity$$ViewBinder<T extends TicketActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the content view is set, since every id is looked up in the already inflated
   * source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.btn_spe_ticket, "field 'btnSpeTicket'");
    target.btnSpeTicket = finder.castView(view, R.id.btn_spe_ticket, "field 'btnSpeTicket'");
    view = finder.findRequiredView(source, R.id.btn_ticket, "field 'btnTicket'");
    target.btnTicket = finder.castView(view, R.id.btn_ticket, "field 'btnTicket'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rv_ticket, "field 'rvTicket'");
    target.rvTicket = finder.castView(view, R.id.rv_ticket, "field 'rvTicket'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.failureLayout, "field 'failureLayout'");
    target.failureLayout = finder.castView(view, R.id.failureLayout, "field 'failureLayout'");
    // The refresh layout and the placeholder views are bound like the rest; showCoupons later
    // toggles rlNoPar and writes tvNoPar.
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.tv_no_par, "field 'tvNoPar'");
    target.tvNoPar = finder.castView(view, R.id.tv_no_par, "field 'tvNoPar'");
    view = finder.findRequiredView(source, R.id.rl_no_par, "field 'rlNoPar'");
    target.rlNoPar = finder.castView(view, R.id.rl_no_par, "field 'rlNoPar'");
  }

  /**
   * Drops the view references so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.btnSpeTicket = null;
    target.btnTicket = null;
    target.radioGroup = null;
    target.rvTicket = null;
    target.loadingLayout = null;
    target.failureLayout = null;
    target.srl = null;
    target.tvNoPar = null;
    target.rlNoPar = null;
  }
}
