// Shared script of the placeholder pages: shows the page's query and the signed-in user (bridge
// handler getNativeStorage), and goes back through the bridge handler pageBack.
document.getElementById('query').textContent = location.search ? '参数：' + decodeURIComponent(location.search.substring(1)) : '';
function goBack() {
  if (window.WebViewJavascriptBridge) {
    window.WebViewJavascriptBridge.callHandler('pageBack', '', null);
  }
}
function showUser() {
  window.WebViewJavascriptBridge.callHandler('getNativeStorage', 'userPtientInfo', function (data) {
    try {
      var info = JSON.parse(data).retValue;
      document.getElementById('user').textContent = info && info.mobile ? '当前用户：' + info.mobile : '';
    } catch (e) {
    }
  });
}
if (window.WebViewJavascriptBridge) {
  showUser();
} else {
  document.addEventListener('WebViewJavascriptBridgeReady', showUser, false);
}
