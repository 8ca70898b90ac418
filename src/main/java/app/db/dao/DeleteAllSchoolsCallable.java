/*
 * Empties the schools table for a coroutine caller: call borrows the dao's shared delete
 * statement, runs it in a transaction on the dao's database and returns Unit.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public class DeleteAllSchoolsCallable
  implements Callable
{
  public final SchoolDaoImpl dao;
  
  public DeleteAllSchoolsCallable(SchoolDaoImpl dao)
  {
    this.dao = dao;
  }
  
  @Override
  public Object call()
  {
    SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAllSchools.acquire();
    dao.__db.beginTransaction();
    try
    {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally
    {
      dao.__db.endTransaction();
      // Release comes only after the transaction has ended.
      dao.__preparedStmtOfDeleteAllSchools.release(_stmt);
    }
  }
}
