/*
 * Binder liveness helpers: a null interface counts as not alive, and death linking wraps the
 * caller's recipient so it is forwarded and then unlinks itself.
 */
package app.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class BinderUtils {

			public static boolean isServiceAlive(IInterface sv){

			            if(sv==null)return false;

				        else return sv.asBinder().isBinderAlive();

			        }

		public static void linkDeathRecipient(IBinder binder,final IBinder.DeathRecipient deathRecipient){

			            try{
				              // If linking throws RemoteException, the binder is treated as
				              // already dead and the recipient is called at once.
				              binder.linkToDeath(new IBinder.DeathRecipient(){

					                    @Override
					                       public void binderDied() {
						                         if (deathRecipient != null) deathRecipient.binderDied();
						                          //调用本方法接触死亡链接
						                            binder.unlinkToDeath(this,0);
						                       }

						             }, 0);

				          }
			               catch (RemoteException e) {
				                 e.printStackTrace();
				               if (deathRecipient != null) deathRecipient.binderDied();
				           }

			       }

		}
