package app.home.hilt;

import android.content.DialogInterface;
import android.content.Intent;

import app.shared.util.Helpers;

import com.sellara.OnBoardActivity;
import com.sellara.ui.home.HomeFragment;

import k.a.r0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LogoutConfirmListener extends Lambda implements Function2<DialogInterface, Integer, Unit> {

    public final HomeFragment.LogoutHandler host;

    public LogoutConfirmListener(HomeFragment.LogoutHandler host) {
        super(2);
        this.host = host;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        dialogInterface.dismiss();
        Helpers.launch(r0.g, null, 0, new HomeDataStoreCoroutine(this, null), 3, null);
        host.fragment.startActivity(new Intent(host.fragment.o0(), OnBoardActivity.class));
        host.fragment.n0().finish();
        return Unit.INSTANCE;
    }

}
