/*
 * Handles confirming a logout dialog: it closes the dialog, starts background work in a coroutine,
 * then opens OnBoardActivity and finishes the current activity. The host handler supplies the
 * fragment used for navigation.
 */
package app.home.hilt;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.coroutines.EmptyCoroutineContext;

import com.sellara.OnBoardActivity;
import com.sellara.ui.home.HomeFragment;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class LogoutConfirmListener extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {

    public final HomeFragment.LogoutHandler host;

    public LogoutConfirmListener(HomeFragment.LogoutHandler host) {
        // Arity 2 matches Function2: the dialog and the clicked button index.
        super(2);
        this.host = host;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        dialogInterface.dismiss();
        // GlobalScope ties the work to no lifecycle, so finish() below does not cancel it; launch
        // returns at once, so navigation does not wait for it.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeDataStoreCoroutine(this).invoke(continuation));
        host.fragment.startActivity(new Intent(host.fragment.requireContext(), OnBoardActivity.class));
        // Finishing removes this activity from the back stack, so Back does not return to it.
        host.fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }

}
