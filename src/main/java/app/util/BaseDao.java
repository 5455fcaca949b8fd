package app.util;

/**
 * Base of the local-database access classes (litepal DAOs); they reach the database through LitePal or
 * DbManager.
 */
public abstract class BaseDao {
}
