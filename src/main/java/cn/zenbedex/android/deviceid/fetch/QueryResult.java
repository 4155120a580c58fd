package cn.zenbedex.android.deviceid.fetch;

class QueryResult {
    String stringValue;
    int intValue;
    long longValue;
    final ProviderIdReader2 owner;

    QueryResult(ProviderIdReader2 owner) {
        this.owner = owner;
    }
}
